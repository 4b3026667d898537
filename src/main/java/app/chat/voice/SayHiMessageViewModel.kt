/*
 * Holds the hello message list as LiveData and reloads it from AssistantApi.getHiItems in
 * viewModelScope, so the request is cancelled when the view model is cleared.
 */
package app.chat.voice

import app.result.Result
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.util.reportFailure
import app.message.util.safeRequest
import com.garrerix.android.features.me.setting.msgass.HelloMessageModel
import com.garrerix.android.features.me.setting.msgass.HelloMessageResp
import kotlinx.coroutines.launch

class SayHiMessageViewModel : ViewModel() {

    val helloMessages = MutableLiveData<List<HelloMessageModel>>()
    val loading = MutableLiveData(false)

    // the editor page reads and reloads the list under these names
    @get:JvmName("getHelloListData") val helloList get() = helloMessages
    /**
     * fetchHelloList and proceed are aliases that start the same reload as getHelloList.
     */
    fun fetchHelloList() = getHelloList()
    fun proceed() = getHelloList()

    fun getHelloList() {
        viewModelScope.launch {
            val response: Result<HelloMessageResp> = safeRequest { AssistantApi.get().getHiItems(it) }
            if (response is Result.Success) {
                // A null itemList is stored as an empty list, so observers never receive null from
                // a successful load. A failure leaves the previous value in place.
                helloMessages.value = response.data.itemList ?: emptyList()
            }
            (response as? Result.Failure<*>)?.let { it.failure.reportFailure() }
        }
    }
}
