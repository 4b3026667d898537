/*
 * Fetches the user's profile in one request and, on success only, copies its parts into the edit
 * view model's live data. Interests and the separate hobby list are merged into one list. A failed
 * request leaves the view model unchanged.
 */
package app.profile.edit

import app.result.Result
import app.message.util.safeRequest
import app.user.detail.UserApi
import com.garrerix.android.features.me.VoiceSloganInfo
import pub.fury.im.features.user.Hobby

class ProfileInitCoroutine(val viewModel: ProfileEditViewModel) {

    suspend operator fun invoke() {
        val result = safeRequest { UserApi.get().getTitanProfile(it) }
        if (result is Result.Success) {
            result.value.also { profile ->
                viewModel.userInfo.value = profile.userInfo
                viewModel.tagsLiveData.value = profile.userInfo.tagList
                viewModel.photos.value = profile.photoList
                viewModel.emotionalQaLiveData.value = profile.userInfo.loveAnswerList
                viewModel.hobbies = profile.hobbies
                viewModel.settingLiveData.value = profile.userInfo.settings
                viewModel.authLiveData.value = profile.auditStatusInfo.voiceSloganAuth
                viewModel.voiceSloganLiveData.value =
                    VoiceSloganInfo(profile.userInfo.voiceSloganUrl, profile.userInfo.voiceSloganTime)

                // Starts from the interest list, or an empty list when it is null, and appends
                // each hobby whose serialNumber is not already present. Interests come first and
                // keep their order. For example, interests [1, 2] and hobbies [2, 3] give [1, 2,
                // 3].
                val arrayList: MutableList<Hobby> = profile.userInfo.interestList?.toMutableList() ?: ArrayList()
                profile.hobbies?.forEach { hobby ->
                    if (arrayList.none { it.serialNumber == hobby.serialNumber }) arrayList.add(hobby)
                }
                viewModel.hobbiesLiveData.value = arrayList

            }
        }

    }


}
