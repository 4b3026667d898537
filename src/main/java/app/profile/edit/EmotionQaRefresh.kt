/*
 * Fetches the profile off the main thread and, on success, publishes its love answer list to the
 * view model; a failure is neither reported nor published.
 */
package app.profile.edit

import app.result.Result
import app.message.util.runInBackground
import app.user.detail.UserApi

class EmotionQaRefresh(private val viewModel:ProfileEditViewModel) {

    suspend operator fun invoke() {
        val result = runInBackground {
            UserApi.get().getTitanProfile(it)
        }
        if (result is Result.Success) {
            val profile = result.data
            viewModel.emotionalQaLiveData.value = profile.userInfo.loveAnswerList
        }
    }

}
