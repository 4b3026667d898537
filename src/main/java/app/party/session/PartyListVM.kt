/*
 * Holds the party list for the UI. refresh requests it through PartyApi inside safeRequest. On
 * success, applyParties publishes the list to the LiveData, copies it into partyVM's cache and
 * notifies partyVM. Failures are only reported. partyVM is lateinit and must be assigned before a
 * refresh succeeds.
 */
package app.party.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.message.util.safeRequest
import app.message.util.reportFailure
import app.party.cache.PartyVM
import app.result.Result
import com.garrerix.android.features.session.party.PartyListResp
import pub.fury.im.imsdk.session.party.PartyInfo

class PartyListVM : ViewModel() {
    lateinit var partyVM: PartyVM
    private val partyListLiveData by lazy {
        MutableLiveData<List<PartyInfo>>()
    }

    fun getPartyList() = partyListLiveData
    /**
     * Same LiveData as getPartyList; the JvmName keeps its Java getter from clashing with that
     * function.
     */
    val partyList @JvmName("partyListData") get() = partyListLiveData

    suspend fun refresh(userId: String) {
        val response = safeRequest {
            PartyApi.get().listParties(it)
        }
        val result = response.onSuccess {
            it.applyParties(userId)
        }
        if (result is Result.Failure<*>) {
            result.failure.reportFailure()
        }
    }

    private fun PartyListResp.applyParties(userId: String) {
        val parties = list.orEmpty()
        partyListLiveData.value = parties
        // A null or empty list still reaches the LiveData, but the cache keeps its previous
        // entries.
        if (parties.isNotEmpty()) {
            partyVM.cache.partyList.clear()
            partyVM.cache.partyList.addAll(parties)
        }
        partyVM.notifyPartyListChanged(parties, userId)
    }
}
