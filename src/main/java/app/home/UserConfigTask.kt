/*
 * Fetches the user config, sending the device's last known location and the address resolved from
 * it in the user's language. init gathers these as strings, blank when missing, and userConfig
 * makes up to four fetch attempts.
 */
package app.home

import app.debug.DebugFlags
import app.result.Result
import android.content.Context
import android.os.Build
import android.util.Log
import app.login.LoginManager
import d.a.a.location.LocationFetcher
import core.android.location.LocationUtil
import app.party.model.UserSession
import pub.fury.im.common.error.UnknownFailure
import pub.fury.lib.meta.Failure
import pub.fury.platform.conf.UserConfig
import java.util.Locale

object UserConfigTask {
    suspend fun init(context: Context, source: String): Result<UserConfig> {
        // The fix the device has, at once: the launch (its splash) waits for no fresh one.
        val location = LocationFetcher.instance.lastKnown(context)

        // With no location, no address lookup is made and address stays null.
        val address = location?.let { location ->
            val languageCode = context.getSharedPreferences("language", Context.MODE_PRIVATE)
                    .getString("CHOOSE_LANGUAGE", null)
            // A language saved in the language preferences wins; otherwise the first configured
            // locale is used, or the single legacy locale below Android N.
            val locale = if (languageCode != null) {
                Locale(languageCode)
            } else null ?: context.resources.configuration.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) locales[0] else this.locale
            }
            //根据经纬度获取地区
            LocationUtil.searchAddress(location.latitude, location.longitude, locale)
        }
        if (DebugFlags.isDebug) {
            Log.d("CONFIG", "location $address")
        }
        val result = userConfig(location?.latitude?.toString() ?: "",
            location?.longitude?.toString() ?: "",
            address?.countryName ?: "",
            address?.adminArea ?: "",
            address?.locality ?: "",
            address?.getAddressLine(0) ?: "",
            source)
        return result
    }

    suspend fun userConfig(latitude: String, longitude: String, country: String, province: String,
                           city: String, district: String,
                           source: String): Result<UserConfig> {
        var error: Failure? = null
        val uuid = LoginManager.getUuid()
        // Four attempts, 0 through 3, with no pause between them; the first with no error and a
        // config is returned as is.
        for (i in 0..3) {
            val result = UserSession.fetchUserConfig(uuid, latitude, longitude, country, province,
                    city, district, source, "config/user")
            val (err, conf) = result.toPair()
            error = err
            if (err == null && conf != null) {
                return result
            }
        }
        // After four failures, this returns the last attempt's error, or an UnknownFailure when
        // that attempt had no error and no config.
        return Result.error(error ?: UnknownFailure(
            RuntimeException("user config init error")
        ))
    }
}
