/*
 * Holds the current user's profile as separate live data fields, plus profit info and a lazily
 * created follow view model. applyProfile fills the profile fields from one response. refreshAsync
 * gets the login info and applies it, and refresh runs that in viewModelScope. Both profit
 * refreshes write profitInfo only on success, so failures keep the last values.
 */
package app.profile.edit

import app.result.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.login.LoginManager
import app.match.MatchFollowViewModel
import app.message.util.safeRequest
import app.profit.exchange.ProfitApi
import com.garrerix.android.features.me.AuthStatusInfo
import com.garrerix.android.features.me.TaskRewardsNote
import com.garrerix.android.features.me.TitanProfileResp
import com.garrerix.android.features.me.profit.ProfitInfo
import kotlinx.coroutines.launch
import pub.fury.im.features.user.EmotionalQAInDetail
import pub.fury.im.features.user.Hobby
import pub.fury.im.features.user.PhotoInfo
import pub.fury.im.features.user.UserInfoRich
import pub.fury.im.features.user.UserProps
import pub.fury.im.features.user.UserSetting

class UserViewModel : ViewModel() {
    @JvmField
    val userInfo: MutableLiveData<UserInfoRich> = MutableLiveData() //用户信息
    @JvmField
    val photos: MutableLiveData<List<PhotoInfo>> = MutableLiveData() //照片信息
    @JvmField
    val age: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    val followers: MutableLiveData<Int> = MutableLiveData()
    val fans: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    val userProps: MutableLiveData<UserProps> = MutableLiveData() //用户配置
    @JvmField
    val userSetting: MutableLiveData<UserSetting> = MutableLiveData() //用户隐私配置
    @JvmField
    val tags: MutableLiveData<List<String>> = MutableLiveData() //标签
    @JvmField
    val hobbies: MutableLiveData<List<Hobby>> = MutableLiveData()//兴趣
    @JvmField
    val emotionalQAs: MutableLiveData<List<EmotionalQAInDetail>> = MutableLiveData()//情感问题
    val taskRewardsNote: MutableLiveData<TaskRewardsNote> = MutableLiveData() //引导完善资料弹窗
    @JvmField
    val matchFlagB: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val matchFlagA: MutableLiveData<Boolean> = MutableLiveData(false)
    val matchFlagC: MutableLiveData<Boolean> = MutableLiveData(
        false
    )

    // userProps 的 isVip 状态，仅在变化时通知
    val distinctProps: LiveData<Boolean> = userProps.map { it?.isVip ?: false }.distinctUntilChanged()

    //用户认证信息
    @JvmField
    val authStatus = MutableLiveData<AuthStatusInfo>()

    /**
     * Created on first access through getRepository or repository, and both return this same
     * instance.
     */
    private val lazyRepository = lazy { MatchFollowViewModel() }
    @JvmField
    val profitInfo: MutableLiveData<ProfitInfo> = MutableLiveData()//总收益

    /** 是否有任务奖励 */
    fun hasTaskRewards(): Boolean {
        // With no note loaded, there are no rewards to show.
        val note = taskRewardsNote.value ?: return false
        note.run {
            // Rewards exist when any one of the four fields is non-empty. False is returned only
            // when all four are null or empty.
            if (videoBackground.isNullOrEmpty()
                && profile.isNullOrEmpty()
                && uploadPhoto.isNullOrEmpty()
                && voiceSlogan.isNullOrEmpty()
            ) {
                return false
            }
            return true
        }
    }

    /** 应用 profile 信息数据 */
    fun applyProfile(resp: TitanProfileResp?) {
        // A null response changes nothing, so every field keeps its previous value.
        resp?.let { profile ->
            userInfo.value = profile.userInfo
            photos.value = profile.photoList
            // age, followers and fans are filled from likeNum, likeMeNum and friendNum
            // respectively.
            age.value = profile.likeNum
            followers.value = profile.likeMeNum
            fans.value = profile.friendNum
            userProps.value = profile.props

            this.userSetting.value = profile.userInfo.settings
            this.tags.value = profile.userInfo.tagList
            this.hobbies.value = profile.userInfo.interestList
            this.emotionalQAs.value = profile.userInfo.loveAnswerList
            this.authStatus.value = profile.auditStatusInfo
            //任务补贴弹窗
            this.taskRewardsNote.value = profile.taskRewardNote

            // When matchConfig is missing, all three flags are reset to false rather than left as
            // they were.
            matchFlagA.value = profile.matchConfig?.videoSwitch ?: false
            matchFlagB.value = profile.matchConfig?.voiceSwitch ?: false
            matchFlagC.value = profile.matchConfig?.poorPopRecharge ?: false
        }
    }

    /** 刷新数据 */
    fun refresh() {
        // The returned result is discarded here. The work is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            refreshAsync()
        }
    }

    /** 刷新数据 */
    suspend fun refreshAsync(): Result<TitanProfileResp> {
        // The result is returned whether or not it succeeded, so callers can handle failure. Only
        // success updates the fields.
        val result = LoginManager.getLoginInfo()
        if (result is Result.Success) {
            applyProfile(result.value)
        }
        return result
    }

    /** 刷新收益数据 */
    fun refreshProfitData() {
        viewModelScope.launch {
            val result = safeRequest { ProfitApi.get().getInfo(it) }
            if (result is Result.Success) {
                profitInfo.value = result.value
            }
        }
    }

    /**
     * Suspending form of refreshProfitData that also returns the result, so callers can react to a
     * failure.
     */
    suspend fun refreshProfitDataAsync(): Result<ProfitInfo> {
        val result = safeRequest { ProfitApi.get().getInfo(it) }
        if (result is Result.Success) {
            profitInfo.value = result.value
        }
        return result
    }

    fun getRepository() = lazyRepository.value

    // The names the Me tab's parts use: the reverse-match switches (voice = B, video = A) and the follow list.
    val enableVoiceRevers: MutableLiveData<Boolean> get() = matchFlagB

    /**
     * Both aliases return the same LiveData objects as matchFlagB and matchFlagA, so observing or
     * setting through either name affects the same flag.
     */
    val enableVideoRevers: MutableLiveData<Boolean> get() = matchFlagA

    /**
     * The JVM name keeps this getter from clashing with getRepository(), which has the same JVM
     * signature. Both return the one lazy instance.
     */
    @get:JvmName("repositoryOf")
    val repository get() = lazyRepository.value
}
