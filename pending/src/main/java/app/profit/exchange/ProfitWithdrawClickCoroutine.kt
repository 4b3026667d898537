package app.profit.exchange

import app.message.util.openRoute

class ProfitWithdrawClickCoroutine(
    private val parent: ProfitPage.WithdrawAuthAction
) {
    suspend fun invokeSuspend() {
        val page = parent.page
        // The withdraw route opens only from the callback passed to checkAliPayAuthStatus.
        page.checkAliPayAuthStatus{
            ProfitPage.activityOf(page).openRoute("withdraw")
        }
    }
}
