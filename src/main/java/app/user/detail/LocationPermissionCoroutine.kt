/*
 * Asks for location permission with a location-match rationale and sends whatever location comes
 * back for the given user, from a task launched on the fragment.
 */
package app.user.detail

import com.garrerix.android.R
import android.content.Context
import app.util.AppUtils
import d.a.a.location.LocationFetcher
import android.location.Location
import pub.fury.im.features.user.UserInfo

suspend fun requestLocationPermission(handler: UserInfoClickHandler, context: Context, user: UserInfo) {
    val activity = handler.fragment.requireActivity()
    AppUtils.runGuardedDefault(activity, 40) {
        val message = context.getString(R.string.permission_location_match)
        LocationFetcher.requestPermission(
            handler.context,
            message,
            required = false
        ) { location: Location? ->
            handler.fragment.launchTask {
                // location may be null, in which case null coordinates are sent.
                sendUserLocation(handler, user.id, location)
            }
        }
    }
}
