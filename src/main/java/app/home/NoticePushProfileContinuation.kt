/*
 * Runs the user config load for the activity, tagged with the profile-update notice source.
 */
package app.home

import com.garrerix.android.features.home.MainActivity

class NoticePushProfileContinuation(private val activity: MainActivity) {
    suspend fun run() {
        UserConfigTask.init(activity, "profile_update_notice")
    }
}
