/*
 * Reloads the profile in the background and, on success, pushes its auth status and voice slogan
 * URL and time into the view model; a failure leaves both values unchanged.
 */
package app.profile.edit

import app.result.Result
import app.message.util.runInBackground
import app.user.detail.UserApi
import com.garrerix.android.features.me.VoiceSloganInfo

class VoiceSloganRefresh(private val viewModel:ProfileEditViewModel) {

    suspend operator fun invoke() {
        val result = runInBackground {
            UserApi.get().getTitanProfile(it)
        }
        if (result is Result.Success) {
            val profile = result.data
            viewModel.authLiveData.value = profile.auditStatusInfo.authStatus
            with(profile.userInfo) {
                viewModel.voiceSloganLiveData.value = VoiceSloganInfo(voiceSloganUrl, voiceSloganTime)
            }
        }
    }

}
