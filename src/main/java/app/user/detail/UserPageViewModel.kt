/*
 * Holds the state of a user detail page as LiveData and keeps it in step with server calls.
 * initData sets userId and source, then either applies a detail response already in hand or
 * launches getData, and applyDetail spreads one response across every LiveData field. like,
 * toggleFollowStatus and togglePinTopStatus read the current LiveData value (null counts as
 * false), send the matching request, and flip the value only on success. userId must be set
 * through initData first, since getData, like and these toggles all read it.
 */
package app.user.detail

import app.result.Result
import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.features.payment.PaymentApi
import app.home.sayhi.SourceKeys
import app.payment.paySayHi
import pub.fury.platform.conf.GiftSpec
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.features.relationship.RelationshipApi
import app.message.util.reportFailure
import app.util.AppUtils
import app.message.util.safeRequest
import com.garrerix.android.features.detail.UserDetailResp
import kotlinx.coroutines.launch
import pub.fury.im.features.user.GiftRecord
import pub.fury.im.features.user.PhotoInfo
import pub.fury.im.features.user.UserInfoRich

class UserPageViewModel : ViewModel() {
    var userId: Long = 0
    val userInfo = MutableLiveData<UserInfoRich>()
    val gifts = MutableLiveData<List<GiftRecord>>()
    val photos = MutableLiveData<List<PhotoInfo>>()
    val isLike = MutableLiveData<Boolean>()
    /**
     * Starts at 0L, so a loadNext before any detail arrives asks for uid 0.
     */
    val likeCount = MutableLiveData(0L)
    val isSpecial = MutableLiveData<Boolean>()
    val isBlocked = MutableLiveData<Boolean>()
    val isFollow = MutableLiveData<Boolean>()
    val isPinTop = MutableLiveData<Boolean>()
    /**
     * Sent as the entrance of the detail request; refresh resets it to an empty string.
     */
    var source: String = ""

    // Other spellings UserPage reads (likeCount holds the detail's nextUserId)
    val isLiked get() = isLike
    val hasGreeted get() = isSpecial
    val nextUserId get() = likeCount
    val isInBlackList get() = isBlocked
    suspend fun toggleFollow() = toggleFollowStatus()
    @JvmField val pinTopLiveData = isPinTop

    /** The paid say-hi (as SayHiSuspendLambda sends it): true when sent; then the chat button replaces hello. */
    suspend fun sayHello(userId: Long, location: Location?): Boolean {
        // Coordinates go as strings, or as nulls when there is no location.
        val result = paySayHi(userId, location?.latitude?.toString(), location?.longitude?.toString(), SourceKeys.DETAIL)
        if (result is Result.Failure) result.failure.reportFailure(true)
        // This gives the same hello state as a detail whose isSayHi, isContact or isFriend is
        // true.
        if (result is Result.Success) isSpecial.value = true
        return result is Result.Success
    }

    /** The next user of the detail (nextUserId) in place of this one. */
    fun loadNext() = initData(likeCount.value ?: 0L, null, source)

    /** One more of a gift sent before (the double-hit fab): sns/send_gift. */
    suspend fun sendGift(userId: Long, spec: GiftSpec, count: Int): Result<Any> =
        safeRequest { PaymentApi.fetchInstance().sendGift(it, userId.toInt(), spec.id, count, 0L, null) }
            .onFailure { it.reportFailure(true) }

    suspend fun getData() {
        val result = safeRequest { token ->
            UserApi.instance
                .getApi()
                .getUserDetail(
                    token = token,
                    userId = userId,
                    entrance = source
                )
        }
        if (result is Result.Success) {
            applyDetail(result.value)
        }
        if (result is Result.Failure) {
            result.failure.reportFailure()
        }
    }

    /**
     * With data given, no request is made; otherwise getData runs in viewModelScope and is
     * cancelled when the ViewModel is cleared.
     */
    fun initData(uid: Long, data: UserDetailResp?, source: String) {
        userId = uid
        this.source = source
        if (data != null) {
            applyDetail(data)
        } else {
            viewModelScope.launch {
                getData()
            }
        }
    }

    /**
     * 喜欢粉丝（不关注）
     */
    suspend fun like(): Result<Boolean> {
        val isLiked = isLike.value ?: false
        val nextState = !isLiked
        // like sends userId as a String while unlike sends the Long.
        val result = if (!isLiked) {
            safeRequest { token -> RelationshipApi.fetchInstance().like(token, userId.toString()) }
        } else {
            safeRequest { token -> RelationshipApi.fetchInstance().unlike(token, userId) }
        }
        if (result is Result.Success) {
            this.isLike.value = nextState
        }
        // Failures are not reported here, unlike in toggleFollowStatus; the caller gets them. On
        // success the caller receives the new state, e.g. true after liking.
        return if (result is Result.Failure) {
            Result.Failure(result.failure)
        } else {
            Result.Success(nextState)
        }
    }

    fun refresh() {
        // Always re-fetches, even if a response was first supplied, and sends an empty entrance
        // since source is cleared.
        this.initData(this.userId, null, "")
    }

    /**
     * 关注
     */
    suspend fun toggleFollowStatus(): Result<Any> {
        val isFollowing = isFollow.value ?: false
        val result = safeRequest { token ->
            if (isFollowing) UserApi.get().unfollowUser(token, userId)
            else UserApi.get().followUser(token, userId)
        }
        if (result is Result.Success) {
            this.isFollow.value = !isFollowing
        }
        if (result is Result.Failure) {
            result.failure.reportFailure()
        }
        return result
    }

    suspend fun togglePinTopStatus(): Result<Unit> {
        val isPinned = isPinTop.value ?: false
        val result =
            if (!isPinned) AppUtils.pinChatTop(0, userId) else AppUtils.unpinChatTop(0, userId)
        if (result is Result.Success) {
            // Unlike the other setters this posts, so observers see the change only after the main
            // thread runs it.
            isPinTop.postValue(!isPinned)
        }
        if (result is Result.Failure) {
            result.failure.reportFailure()
        }
        return result
    }

    private fun applyDetail(value: UserDetailResp) {
        userInfo.value = value.userInfo
        photos.value = value.avatarPhotoList
        // A null gift list becomes empty, while photos are assigned as they come.
        gifts.value = value.giftRecords ?: emptyList()
        isLike.value = value.userInfo.isLike
        // isSpecial is true when any one of the three flags is set.
        isSpecial.value = value.userInfo.isSayHi || value.userInfo.isContact || value.userInfo.isFriend
        isBlocked.value = value.inBlackList
        likeCount.value = value.nextUserId
        isFollow.value = value.isFollow
        isPinTop.value = value.isChatTop
    }
}
