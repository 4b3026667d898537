/*
 * Loads the withdraw levels from ProfitApi and publishes the list to the view model's LiveData, or
 * shows a tip when the request fails.
 */
package app.profit.exchange

import app.result.Result
import app.message.util.safeRequest
import app.message.util.showTip
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
class WithdrawDataCoroutine(
    private val viewModel: WithdrawViewModel
) : suspend CoroutineScope.() -> Unit {
    constructor(viewModel: WithdrawViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()



    /**
     * 加载提现数据源
     */
    suspend fun load() {
        val result = safeRequest { ProfitApi.get().getWithdrawLevel(it) }
        if (result is Result.Failure) {
            showTip(result.failure.message)
        }
        if (result is Result.Success) {
            // Assigning LiveData.value must happen on the main thread, so this coroutine has to
            // run there.
            viewModel.withDrawModelsLiveData.value = result.data.list
        }
    }



}
