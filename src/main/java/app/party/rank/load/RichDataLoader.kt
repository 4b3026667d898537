/*
 * Runs as a suspend coroutine-scope lambda that fetches a party ranking of the given type and
 * copies the outcome into the view model.
 */
package app.party.rank.load

import app.party.session.PartyApi
import app.result.Result
import app.util.AppUtils
import app.message.util.safeRequest
import kotlinx.coroutines.CoroutineScope

/**
 * 加载财富榜数据的加载器。
 */
class RichDataLoader(
    private val viewModel: RichViewModel,
    private val partyId: Long,
    private val type: String?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeRequest { token: String ->
            val api = PartyApi.getApi()
            // A null type falls back to the "wealth" ranking.
            AppUtils.joinPartyDefault(api, token, partyId, type ?: "wealth")
        }
        if (result is Result.Success) {
            viewModel.topUsers.value = result.value.users
            viewModel.failures.value = null
        }
        if (result is Result.Failure) {
            // A failure sets failures but keeps the previous topUsers list unchanged.
            viewModel.failures.value = result.reason
        }
    }
}
