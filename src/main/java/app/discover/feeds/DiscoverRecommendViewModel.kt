/*
 * Keeps the discover feed list in feedsLiveData and never mutates it: each change builds a new
 * list and assigns it. doRealRefresh fetches pages through FeedsApi, and the say-hi and like
 * methods patch single entries without a refetch. Every write sets LiveData.value, so it must run
 * on the main thread.
 */
package app.discover.feeds

import app.result.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.TTLayoutConfig
import app.message.util.addAllUniqueBy
import app.message.util.combineLiveData
import app.message.util.report
import app.message.util.safeRequest
import com.garrerix.android.core.AdsItem
import com.garrerix.android.features.discover.FeedsModel
import pub.fury.lib.meta.Failure
import kotlinx.coroutines.launch

class DiscoverRecommendViewModel : ViewModel() {
    /**
     * Requests ask for page + 1, so 0 means page 1 is fetched next.
     */
    private var page = 0
    val feedsLiveData = MutableLiveData<List<FeedsModel>>()

    data class Data(@JvmField val banners: List<AdsItem>, @JvmField val feeds: List<FeedsModel>)

    /**
     * Nulls from either source become empty lists, so Data never holds a null list.
     */
    @JvmField val bannerLiveData: LiveData<Data> = feedsLiveData.combineLiveData(TTLayoutConfig.feedAds) { feeds, banners ->
        Data(
            banners ?: emptyList(),
            feeds ?: emptyList()
        )
    }

    @JvmField val failureLiveData = MutableLiveData<Failure>()

    /**
     * Updates every entry whose user id is uid, using the first match's user info. It does nothing
     * if no entry matches or that user is already greeted.
     */
    fun changeToSayStatus(uid: Long) {
        viewModelScope.launch {
            val oldList = feedsLiveData.value ?: mutableListOf()
            val feedsModel = oldList.find { it.userInfo.id == uid }
            val userInfo = feedsModel?.userInfo ?: return@launch
            if (userInfo.isSayHi) return@launch
            val newUserInfo = userInfo.copy(isSayHi = true)
            val newList = oldList.map {
                if (it.userInfo.id == uid) {
                    it.copy(userInfo = newUserInfo)
                } else {
                    it
                }
            }
            this@DiscoverRecommendViewModel.feedsLiveData.value = newList
        }
    }

    /** The say-hi to [uid] was sent (from the feed, or from the user's page): the spellings the feed's jobs call. */
    fun markGreeted(uid: Long) = changeToSayStatus(uid)
    fun sayHi(uid: Long) = changeToSayStatus(uid)
    fun updateUser(uid: Long) = changeToSayStatus(uid)

    /** The like state the picture gallery hands back: counted only when it differs from the list's. */
    fun updateThumbUp(id: Long, isLike: Boolean) {
        // An unknown id gives null, which differs from either Boolean, but toggleLike then returns
        // without change.
        if (feedsLiveData.value?.find { it.id == id }?.isLike != isLike) toggleLike(id, isLike)
    }

    /**
     * A refresh starts a fresh list; otherwise fetched items are merged onto the current list by
     * id. A failure is only reported, and the list is left as it was.
     */
    suspend fun doRealRefresh(isRefresh: Boolean) {
        val result = safeRequest { FeedsApi.getApi().fetchFeeds(it, page + 1) }

        if (result is Result.Success) {
            val resp = result.value
            val list = if (isRefresh) mutableListOf() else feedsLiveData.value?.toMutableList()
                ?: mutableListOf()
            list.addAllUniqueBy(resp.list ?: emptyList()) { it.id }
            feedsLiveData.value = list.toList()
            if (!resp.hasMore()) {
                page = resp.page
            }
        }

        if (result is Result.Failure) {
            result.failure.report()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Reset so that the request asks for page 1.
            page = 0
            doRealRefresh(true)
        }
    }

    fun toggleLike(id: Long, isLike: Boolean) {
        val feeds = feedsLiveData.value?.toMutableList() ?: mutableListOf()
        val target = feeds.find { it.id == id } ?: return
        // Unliking never goes below zero: a likeTotal of 0 with isLike false stays 0, and 3 with
        // true becomes 4.
        feeds[feeds.indexOf(target)] = target.copy(
            likeTotal = if (isLike) target.likeTotal + 1 else maxOf(target.likeTotal - 1, 0),
            isLike = isLike
        )
        feedsLiveData.value = feeds.toList()
    }
}
