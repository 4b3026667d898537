package d.a.a.location

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks the user, for [fragment], for the runtime [permissions]; [grantAction] runs once all are granted (at once when
 * they already are), [deniedAction] when one is refused. The page hands its onRequestPermissionsResult on to
 * [onRequestPermissionsResult] (or one of its other names). [reqMessage] tells what the permissions are for.
 */
class LocationPermissionHelper(
    val fragment: Fragment,
    val context: Context,
    val reqMessage: String,
    val permissions: List<String>,
    private val grantAction: Function0<*>,
    private val deniedAction: Function0<*>,
    val reqCode: Int = DEFAULT_REQUEST_CODE,
) {
    /** The Java callers' form: [mask] bit 64 takes the default request code. */
    constructor(
        fragment: Fragment, context: Context, reqMessage: String, permissions: List<String>, grantAction: Function0<*>,
        deniedAction: Function0<*>, reqCode: Int, mask: Int,
    ) : this(fragment, context, reqMessage, permissions, grantAction, deniedAction, if (mask and 64 != 0) DEFAULT_REQUEST_CODE else reqCode)

    fun isGranted(): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Runs [grantAction] when the permissions are held, else asks for them. */
    fun request() {
        if (isGranted()) grantAction() else fragment.requestPermissions(permissions.toTypedArray(), reqCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != reqCode) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) grantAction() else deniedAction()
    }

    // The other names callers use for the two members above.
    fun requestPermission() = request()
    fun requestPermissions() = request()
    fun requestAll() = request()
    fun checkPermissions() = request()
    fun handleResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        onRequestPermissionsResult(requestCode, permissions, grantResults)
    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        onRequestPermissionsResult(requestCode, permissions, grantResults)
    fun handleRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        onRequestPermissionsResult(requestCode, permissions, grantResults)

    companion object {
        const val DEFAULT_REQUEST_CODE = 10001
    }
}
