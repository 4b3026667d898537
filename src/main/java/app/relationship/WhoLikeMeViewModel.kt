/*
 * Holds the paged who-likes-me list: fetchPage requests the page after currentPage, then replaces
 * or merges users and records failures; refresh resets paging and reloads.
 */
package app.relationship

import app.result.Result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.features.relationship.RelationshipApi
import app.message.util.addAllUniqueBy
import kotlinx.coroutines.launch
import app.message.util.reportFailure
import app.message.util.safeRequest
import pub.fury.im.features.user.UserInfo
import pub.fury.im.features.user.UserInfoPageResp
import pub.fury.lib.meta.Failure

class WhoLikeMeViewModel : ViewModel() {

    val users = MutableLiveData<List<UserInfo>>()

    /**
     * Requests send currentPage + 1; after a page it holds nextOffset, so nextOffset 3 makes the
     * next request ask for 4.
     */
    private var currentPage = 0

    val failure = MutableLiveData<Failure?>()

    suspend fun fetchPage(isRefresh: Boolean) {
        when (val resp = safeRequest { token -> RelationshipApi.fetchInstance().getLikeMeList(token, offset = currentPage + 1) }) {
            is Result.Success<*> -> {
                val pageResp = resp.value as UserInfoPageResp
                users.value = ArrayList<UserInfo>().apply {
                    if (isRefresh) {
                        addAll(pageResp.list ?: emptyList())
                    } else {
                        // Existing items stay first, and new ones go through addAllUniqueBy keyed
                        // on uid.
                        addAll(users.value ?: emptyList())
                        addAllUniqueBy(pageResp.list ?: emptyList()) { it.uid }
                    }
                }
                failure.value = null

                // On the last page currentPage stays unchanged, so a later load-more repeats the
                // same offset.
                if (!pageResp.isLast()) {
                    currentPage = pageResp.nextOffset
                }
            }

            is Result.Failure -> {
                // Users stay untouched.
                resp.failure.reportFailure()
                failure.value = resp.failure
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // The reset runs inside the coroutine just before fetching, so the refresh asks for
            // offset 1.
            currentPage = 0
            fetchPage(isRefresh = true)
        }
    }
}
