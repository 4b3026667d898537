/*
 * Submits the hobbies text through ProfileApi off the main thread, then either reports the failure
 * or has the view model reload its hobbies.
 */
package app.profile.edit

import app.result.Result
import app.emotion.ProfileApi
import app.message.util.reportFailure
import app.message.util.runInBackground
class HobbiesSave(private val viewModel:ProfileEditViewModel, private val hobbies:String) {

    suspend operator fun invoke() {
        val result = runInBackground {
            ProfileApi.fetchInstance().submitInterest(it, content = hobbies)
        }
        if (result is Result.Failure) {
            result.failure.reportFailure()
        }
        // The view model is refreshed only after the server accepts the text, so it never shows
        // unsaved hobbies.
        if (result is Result.Success) {
            viewModel.refreshHobbies()
        }
    }

}
