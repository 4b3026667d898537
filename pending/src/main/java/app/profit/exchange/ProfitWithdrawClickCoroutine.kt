/*
 * Asks the page's checkAliPayAuthStatus to run a callback that navigates to the "withdraw" route.
 */
package app.profit.exchange

class ProfitWithdrawClickCoroutine(
    private val parent: ProfitPage.WithdrawAuthAction
) {
    suspend fun invokeSuspend() {
        val page = parent.page
        page.checkAliPayAuthStatus{
            page.navigationHost.navigate("withdraw")
        }
    }
}
