/*
 * Fetches the coin exchange ratio and then the money exchange ratio, one after the other. Each
 * result is written to its own view-model list on success or reported on failure, so one failed
 * request does not stop the other. The enabled flag is set to true only after both requests have
 * been handled. Both constructors build the same instance.
 */
package app.profit.exchange

import app.result.Result
import app.message.util.reportFailure
import app.message.util.safeRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 积分兑换 - 协程集合
 */
internal class IntegralDataCoroutine(
    private val viewModel: ExchangeViewModel
) : suspend CoroutineScope.() -> Unit {
    /**
     * The continuation argument is discarded, so this gives the same object as the primary
     * constructor.
     */
    constructor(viewModel: ExchangeViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored; running this as a suspend block on any scope just calls the
     * parameterless invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {

        // safeRequest hands the session id to the block
        when (val result = safeRequest { sid -> ProfitApi.get().getExchangeCoinRatio(sid) }) {
            is Result.Success -> {
                viewModel.diamondsLiveData.value = result.value.list
            }
            is Result.Failure -> {
                result.failure.reportFailure()
            }
        }

        // This request starts only after the first has returned.
        when (val result = safeRequest { sid -> ProfitApi.get().getExchangeMoneyRatio(sid) }) {
            is Result.Success -> {
                viewModel.moneyLiveData.value = result.value.list
            }
            is Result.Failure -> {
                result.failure.reportFailure()
            }
        }
        // This runs whether either request succeeded or failed.
        viewModel.enabledLiveData.value = true
    }
}
