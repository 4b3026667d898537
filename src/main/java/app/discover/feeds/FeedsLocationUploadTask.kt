/*
 * Publishes a new post from a NewFeedsPage. It logs the permission step, then resolves a place
 * title from the optional location in the user's chosen locale. It refuses to post while any image
 * in viewModel.images is still uploading or has failed; otherwise it sends the joined image urls
 * with the coordinates. Both outcomes dismiss the logger after a post delay, and only success
 * attaches the page through navigationHost.
 */
package app.discover.feeds

import app.result.Result
import android.content.Context
import android.location.Location
import android.os.Build
import android.util.Log
import android.view.View
import app.debug.DebugFlags
import app.location.LocationUtils
import app.message.util.report
import app.message.util.failureResult
import app.message.util.safeRequest
import app.ui.dialog.confirm.PhotoPermissionLogger
import app.util.logTag
import java.util.Locale

internal suspend fun NewFeedsPage.uploadFeedsLocation(view: View, userName: String, location: Location?) {
    PhotoPermissionLogger.log(getPageHost())
    // With a location, its geocoded address and coordinates are logged when debug flags are on.
    location?.let {
        val lat = it.latitude
        val lon = it.longitude
        val locale = resolveLocale(view.context)
        val address = LocationUtils.geocode(lat, lon, locale)
        if (DebugFlags.enabled) {
            Log.d(logTag, buildString {
                append("address -> ")
                append(address.toString())
                append(" lat -> ")
                append(location.latitude)
                append(" long -> ")
                append(location.longitude)
            })
        }
    }
    val uploadImages = viewModel.images
    val context = view.context
    // Both stay null without a location and are then sent as null strings.
    val lat = location?.let { it.latitude }
    val lon = location?.let { it.longitude }
    // The title is empty when there is no location, when geocoding returns null, or when the
    // address has no first line.
    val locationTitle = if (lat != null && lon != null) {
        val address = LocationUtils.geocode(lat, lon, resolveLocale(context))
        address?.getAddressLine(0) ?: ""
    } else {
        ""
    }
    // Uploading is checked first, so one image still in progress wins over another that failed.
    val result = when {
        uploadImages.any { it.value.uploading } -> "相片正在上传中...".failureResult()
        uploadImages.any { it.value.error != null } -> "图片上传失败".failureResult()
        else -> {
            // Urls "a" and "b" become "a,b"; an empty map gives an empty string.
            val photoIds = uploadImages.values.joinToString(",") { it.url }
            safeRequest { FeedsApi.getApi().createPost(it, userName, photoIds, lat?.toString(), lon?.toString(), locationTitle) }
        }
    }
    if (result is Result.Success) {
        postDelayed {
            PhotoPermissionLogger.dismiss(getPageHost())
            navigationHost.attachFragment(this@uploadFeedsLocation, true)
        }
    }
    if (result is Result.Failure) {
        postDelayed {
            PhotoPermissionLogger.dismiss(getPageHost())
        }
        result.failure.report()
    }
}

// Language chosen in the app settings, else the system locale.
private fun resolveLocale(context: Context): Locale {
    val tag = context.getSharedPreferences("language", 0)
        .getString("CHOOSE_LANGUAGE", null)
    val locale = tag?.let { Locale(it) }
    val locale1 = locale
    return locale1 ?: if (Build.VERSION.SDK_INT >= 24) {
        context.resources.configuration.locales[0]
    } else {
        context.resources.configuration.locale
    }
}
