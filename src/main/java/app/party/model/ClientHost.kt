package app.party.model

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.api.ConfigApi
import app.message.util.safeRequest
import app.navigation.RouterHolder
import app.net.ApiEnvironment
import pub.fury.platform.conf.UpgradeInfoResp

/**
 * The client's environment as the launch sets it up: [instance] once the start tasks ran (EnvInitTask), the pending
 * app upgrade ([upgradeInfo], null: none), the web host, and the permissions the app needs before it starts.
 */
object ClientHost {
    @JvmField
    var instance: ClientHost? = null

    @JvmField
    var upgradeInfo: UpgradeInfoResp? = null

    /** Asks the server (config/upgrade) for the upgrade on offer to this client's version; no answer: none. */
    suspend fun loadUpgradeInfo() {
        upgradeInfo = safeRequest { ConfigApi.get().fetchUpgradeInfo("config/upgrade", it) }.getOrNull()
    }

    @JvmStatic
    val contentHost: String get() = ApiEnvironment.contentHost

    /** What the app asks for before it starts (appPermissionRequest): location and storage. */
    @JvmField
    val requiredPermissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    /** Whether the app holds [requiredPermissions]; if not, the appPermissionRequest dialog asks for them until it has them. */
    suspend fun checkGranted(activity: Activity): Boolean {
        val granted = requiredPermissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        return granted || RouterHolder.getInstance().navigateForResult<Boolean>("appPermissionRequest") == true
    }
}
