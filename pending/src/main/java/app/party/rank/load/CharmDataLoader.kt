/*
 * Runs as a suspend coroutine-scope lambda that fetches the charm ranking for one party and copies
 * the outcome into the view model.
 */
package app.party.rank.load

import app.party.session.PartyApi
import app.result.Result
import app.util.AppUtils
import app.message.util.safeRequest
import kotlinx.coroutines.CoroutineScope

/**
 * 加载魅力榜数据的加载器。
 */
class CharmDataLoader(
    private val viewModel: CharmViewModel,
    private val partyId: Long
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeRequest { token: String ->
            val api = PartyApi.getApi()
            AppUtils.joinPartyDefault(api, token, partyId, "rank")
        }
        if (result is Result.Success) {
            viewModel.topUsers.value = result.value.users
            // A success clears any earlier failure, while a failure leaves the last topUsers list
            // in place.
            viewModel.failure.value = null
        }
        if (result is Result.Failure) {
            viewModel.failure.value = result.reason
        }
    }
}
