/*
 * Fetches the user's hello-reply items and publishes them in replies; getData and loadData start
 * the same request in viewModelScope, which cancels it when the ViewModel is cleared.
 */
package app.chat.voice

import app.result.Result
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.util.safeRequest
import kotlinx.coroutines.launch
import app.message.util.reportFailure
import com.garrerix.android.features.me.setting.msgass.HelloReplyMessageResp
import com.garrerix.android.features.me.setting.msgass.HelloReplyModel

class HelloReplyViewModel : ViewModel() {

    val replies = MutableLiveData<List<HelloReplyModel>>()
    val loading = MutableLiveData(false)

    // the reply editor page loads the list under this name
    fun loadData() = getData()

    fun getData() {
        viewModelScope.launch {
            // A failure is only reported and leaves replies unchanged; on success a null itemList
            // becomes an empty list.
            when (val resp = safeRequest { username -> AssistantApi.get().getReplyItems(username) }) {
                is Result.Failure -> resp.failure.reportFailure()
                is Result.Success -> replies.value = (resp.value as HelloReplyMessageResp).itemList ?: emptyList()
            }
        }
    }
}
