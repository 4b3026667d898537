/*
 * Runs inside withPayment. If location should not be attached, it greets the user by uid directly.
 * Otherwise it requests a location with an explanatory message and launches
 * WhoLikeMeLocationUpdate on the owner's task scope from the callback.
 */
package app.relationship

import android.content.Context
import com.garrerix.android.R
import d.a.a.location.LocationFetcher
import app.settings.LocationSettings
import app.util.withPayment
import pub.fury.im.features.user.UserInfo

class WhoLikeMePermissionCheck(
    val owner: FriendRequestLambda,
    val user: UserInfo
) {

    suspend operator fun invoke(context: Context) {
        val activity = owner.owner.requireActivity()
        withPayment(activity, 40) {
            if (!LocationSettings.shouldAttachLocation()) {
                owner.owner.sayHi(user.uid)
            } else {
                val message = context.getString(R.string.permission_location_match)
                LocationFetcher.requestLocation(owner.context, message, force = false) { location ->
                    owner.owner.launchTask {
                        // Passing the check itself gives the update access to its owner and user.
                        WhoLikeMeLocationUpdate(this@WhoLikeMePermissionCheck, location).invoke()
                    }
                }
            }
        }
    }
}
