package app.profit.exchange

import app.result.Result
import app.message.util.safeRequest
import app.message.util.showTip
class WithdrawDataCoroutine(
    private val viewModel: WithdrawViewModel
) {


    /**
     * 加载提现数据源
     */
    suspend fun load() {
        val result = safeRequest { ProfitApi.get().getWithdrawLevel(it) }
        // A failure only shows a toast; the level list is replaced only on success.
        if (result is Result.Failure) {
            showTip(result.data)
        }
        if (result is Result.Success) {
            viewModel.withDrawModelsLiveData.value = result.data.list
        }
    }



}
