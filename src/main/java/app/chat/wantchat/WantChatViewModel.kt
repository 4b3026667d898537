/*
 * Holds the user list, say-hi flag and countdown seconds shown by the page, loading all three from
 * the VIP user API. sayHiToAllUsers sends one request for every listed user and reloads on
 * success, while markSayHiSent flips one entry locally without a request.
 */
package app.chat.wantchat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.util.reportFailure
import app.message.util.safeCall
import app.result.Result
import app.session.chat2.NewVipUserApi
import com.garrerix.android.features.session.chat.NewVipUserListResp
import kotlinx.coroutines.launch
import pub.fury.im.features.user.UserInfo

class WantChatViewModel : ViewModel() {
    val userList = MutableLiveData<List<UserInfo>>()
    val sayHiEnabled = MutableLiveData(false)
    val count = MutableLiveData(0)

    fun markSayHiSent(userId: Long) {
        // Works on a copy so observers get a new list instead of a mutated one; an unknown userId
        // leaves the value unchanged.
        val current = userList.value?.toMutableList() ?: mutableListOf()
        val index = current.indexOfFirst { it.userId == userId }
        if (index >= 0) {
            current[index] = current[index].copy(isSayHi = true)
            userList.postValue(current.toList())
        }
    }

    fun doRealLoad() {
        viewModelScope.launch {
            when (val result = safeCall { token -> NewVipUserApi.getApi().latestBoyVip(token) }) {
                is Result.Success -> {
                    val resp: NewVipUserListResp = result.value
                    // viewModelScope runs on the main thread, so direct value assignment is
                    // allowed here.
                    userList.value = resp.vipList
                    sayHiEnabled.value = resp.allowSayHi
                    count.value = resp.countDownTime
                }
                is Result.Failure -> result.failure.reportFailure()
            }
        }
    }

    fun sayHiToAllUsers(sayHiMsg: String) {
        val users = userList.value ?: emptyList()
        if (users.isEmpty()) return
        viewModelScope.launch {
            // Ids are joined with commas, e.g. users 7 and 9 give "7,9".
            val toUserIds = users.joinToString(",") { it.userId.toString() }
            when (val result = safeCall { token -> NewVipUserApi.getApi().sayHi(token, toUserIds, sayHiMsg) }) {
                is Result.Success -> doRealLoad()
                is Result.Failure -> result.failure.reportFailure()
            }
        }
    }
}
