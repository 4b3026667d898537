package app.profit.exchange

import app.result.Result
import app.message.util.posting
import app.message.util.showToast

class WithdrawDataCoroutine(
    private val viewModel: WithdrawViewModel
) {


    /**
     * 加载提现数据源
     */
    suspend fun load() {
        val result = posting { ProfitApi.getApi().getWithdrawLevel(it) }
        // A failure only shows a toast; the level list is replaced only on success.
        if (result is Result.Failure) {
            result.data.showToast()
        }
        if (result is Result.Success) {
            viewModel.withDrawModelsLiveData.value = result.value.list
        }
    }



}
