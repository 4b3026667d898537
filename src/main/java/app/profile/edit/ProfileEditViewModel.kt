/*
 * Holds the live data of a profile edit screen and the suspend calls that load and save its parts.
 * Tag names are fetched once and then served from a cache. Hobbies are merged from a profile fetch
 * and posted to live data. Tag, avatar and slogan saves return a Result from the request helpers.
 * hobbyList and userInfoRich hand out the same live data objects as hobbiesLiveData and userInfo.
 */
package app.profile.edit

import app.result.Result
import com.garrerix.android.features.me.AuthItemInfo
import com.garrerix.android.features.me.VoiceSloganInfo

import app.emotion.ProfileApi
import app.user.detail.UserApi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.message.util.requestWithToken
import app.message.util.safeRequest

import pub.fury.im.features.user.EmotionalQAInDetail
import pub.fury.im.features.user.Hobby
import pub.fury.im.features.user.PhotoInfo
import pub.fury.im.features.user.UserInfoRich
import pub.fury.im.features.user.UserSetting

class ProfileEditViewModel : ViewModel() {
    @JvmField
    val userInfo = MutableLiveData<UserInfoRich>()
    @JvmField
    val photos = MutableLiveData<List<PhotoInfo>>()

    val tagsLiveData = MutableLiveData<List<String>>()
    lateinit var hobbies: List<Hobby>
    val hobbiesLiveData = MutableLiveData<List<Hobby>>()
    val emotionalQaLiveData = MutableLiveData<List<EmotionalQAInDetail>>()
    val settingLiveData = MutableLiveData<UserSetting>()
    val authLiveData = MutableLiveData<AuthItemInfo>()
    val voiceSloganLiveData = MutableLiveData<VoiceSloganInfo>()

    /**
     * Empty until a fetch returns at least one tag; after that, getTagsData answers from here
     * without a request.
     */
    private var tagNames: List<String> = emptyList()

    /**
     * A failed fetch, or one with no tags, yields an empty list and leaves the cache empty, so the
     * next call fetches again.
     */
    suspend fun getTagsData(): List<String> = if (tagNames.isNotEmpty()) tagNames else
        asyncCoroutine {
            ProfileApi.fetchInstance().getTagList(it)
        }.let { result ->
            result.data()?.list?.map { it.title }.orEmpty().also { tagNames = it }
        }

    suspend fun refreshHobbies() {
        // Nothing is fetched until userInfo holds a value with a userId.
        userInfo.value?.userId ?: return

        asyncCoroutine {
            UserApi.get().getTitanProfile(it)
        }.let { result ->
            if (result is Result.Success) {
                result.data.run {
                    // userInfo's hobbies come first, in their order, then each further hobby whose
                    // serialNumber is not yet present. For serials 1,2 and then 2,3 the result is
                    // 1,2,3. Duplicates already inside the first list are kept.
                    val set = ArrayList<Hobby>()
                    userInfo.hobbies?.forEach { set.add(it) }
                    // add profile hobbies whose serial number is not in the list yet
                    hobbies?.forEach { hobby ->
                        if (set.find { it.serialNumber == hobby.serialNumber } == null) {
                            set.add(hobby)
                        }
                    }
                    // Only a successful response updates hobbiesLiveData; a failure leaves the
                    // previous value in place.
                    hobbiesLiveData.value = set
                }
            }
        }
    }

    // The names ProfileEditPage's parts use for this model's data and jobs.
    val hobbyList: MutableLiveData<List<Hobby>> get() = hobbiesLiveData

    val userInfoRich: MutableLiveData<UserInfoRich> get() = userInfo

    /** Saves the character tags (a JSON array of their texts). */
    suspend fun updateTags(json: String): Result<Any> = safeRequest { submitTags(it, json) }

    suspend fun refreshVoiceSign() = VoiceSloganRefresh(this)()

    /** Saves [url] (an uploaded image) as the avatar. */
    suspend fun updateAvatar(url: String): Result<Any> = safeRequest { updateAvatar(it, url) }

    /** Shows [url] as the avatar of the profile being edited. */
    fun refreshAvatar(url: String) {
        RefreshAvatarJob(this, url, null).invokeSuspend(Unit)
    }

    suspend fun saveSlogan(slogan: String): Result<Any> = requestWithToken { sloganModifyCoroutine(it, slogan) }
}
