/*
 * Completes a WeChat login from the result of an auth request. A successful auth response's code
 * goes to LoginManager.wechatAuth along with the host's sex value, and a successful login then
 * starts loginFlow with the two inner handlers. Both handlers, and the auth-failure branch, turn
 * WeChat login back on, so it stays disabled until login settles either way.
 */
package app.login

import app.debug.DebugFlags
import app.navigation.base.AppContext
import app.result.Result
import android.util.Log
import app.common.AnaTitan
import app.util.AppUtils.loginFlow
import app.message.util.reportFailure
import app.message.util.showTip
import pub.fury.stats.report.LoginType
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import pub.fury.lib.meta.Failure
import pub.fury.wechat.wxapi.WXTransactionFailure

class WxLoginCallback(
    private val page: PhoneIllegalRequestBlock,
    private val outcome: Result<SendAuth.Resp>
) : suspend CoroutineScope.() -> Unit {
    constructor(page: PhoneIllegalRequestBlock, outcome: Result<SendAuth.Resp>, completion: Continuation<*>?) : this(page, outcome)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        if (outcome is Result.Success) {
            val resp = outcome.value
            // The auth code is logged only when debug flags are on.
            if (DebugFlags.enabled) {
                Log.v("WECHAT", "授权成功，code=${resp.code}")
            }
        }
        val loginOut = outcome.andThen { resp : SendAuth.Resp ->
            LoginManager.wechatAuth(resp.code, page.host.sexLazy.value)
        }
        when (loginOut) {
            is Result.Success -> {
                val activity = page.host.activity
                // With no activity attached, neither loginFlow nor the success callback runs, and
                // WeChat login is not re-enabled.
                if (activity != null) {
                    MobileLoginPage.onWxLoginSuccess(page.host)
                    (activity as AppContext)
                        .loginFlow(
                            failureHandler = { failure -> WxLoginFailureHandler()(failure) },
                            successDelay = { WxLoginSuccessDelay()() }
                        )
                }
            }
            is Result.Failure -> {
                val failure = loginOut.failure
                MobileLoginPage.setWeChatEnabled(page.host, true)
                // A transaction mismatch is shown as a tip holding the old and new transaction
                // values; every other failure goes to handleAuthError.
                if (failure is WXTransactionFailure) {
                    "微信授权事务异常 ${failure.oldTransaction} : ${failure.newTransaction}".showTip()
                } else {
                    LoginManager.handleAuthError(failure)
                }
            }
        }
    }

    /**
     * Used as loginFlow's successDelay: it waits 100 ms, re-enables WeChat, navigates to "/home",
     * then sends the login-state notice and reports the WeChat login type.
     */
    inner class WxLoginSuccessDelay {
        suspend operator fun invoke() {
            delay(100)
            MobileLoginPage.setWeChatEnabled(page.host, true)
            page.host.navController()
                .navigate("/home")
            LoginManager.notifyLoginState(true)
            AnaTitan.reportLoginType(LoginType.WeChat)
        }
    }

    /**
     * Used as loginFlow's failureHandler: it re-enables WeChat before reporting the failure.
     */
    inner class WxLoginFailureHandler {
        suspend operator fun invoke(failure: Failure) {
            MobileLoginPage.setWeChatEnabled(page.host, true)
            failure.reportFailure()
        }

    }

}
