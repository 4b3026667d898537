/*
 * Handles the outcome of a WeChat authorization after a 2300 ms pause. It logs the code in debug
 * builds, sends the code to LoginManager to log in and, on success, runs the app's login flow
 * before going to the home route. Failure paths re-enable the WeChat button on the page. A
 * transaction mismatch shows a tip with both transaction values, and other errors go to
 * LoginManager's handler.
 */
package app.login

import app.message.util.reportFailure
import app.message.util.showTip
import app.debug.DebugFlags
import app.navigation.base.AppContext
import app.result.Result
import android.util.Log
import app.common.AnaTitan
import app.util.AppUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import pub.fury.stats.report.LoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import pub.fury.wechat.wxapi.WXTransactionFailure

internal class WxLoginContinuation(
    private val block: LoginTaskBlock,
    private val wxResult: Result<*>,
) : suspend CoroutineScope.() -> Unit {
    constructor(block: LoginTaskBlock, wxResult: Result<*>, completion: Continuation<*>?) : this(block, wxResult)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        delay(2300)


        wxResult.also { result ->
            if (result is Result.Success) {
                // Success values are cast to SendAuth.Resp here and again inside andThen.
                val resp = result.value as SendAuth.Resp
                if (DebugFlags.IS_DEBUG) {
                    Log.v(
                        "WECHAT",
                        StringBuilder("授权成功，code=")
                            .append(resp.code)
                            .toString()
                    )
                }
            }
        }.andThen {
            // Sends the WeChat code and the sex chosen on the page to LoginManager.wechatAuth; the
            // Result it returns drives both branches below.
            LoginManager.wechatAuth(code = (it as SendAuth.Resp).code, sex = block.host.sex)
        }.also { task ->
            when (task) {
                is Result.Success -> {
                    task.value.also { resp ->
                        run {
                            // no activity: nothing to continue with
                            val appContext = (block.host.activity ?: return@run) as AppContext
                            // Marks the page as WeChat-authorized before the login flow starts.
                            RegisterPage.onWechatAuthorized(block.host)
                            AppUtils.loginFlow(
                                appContext,
                                {
                                    // If the login flow fails, the WeChat button is re-enabled and
                                    // the failure is reported.
                                    RegisterPage.setWechatEnabled(block.host, true)
                                    it.reportFailure()
                                },
                                {
                                    // On success, after a 100 ms pause, the button is re-enabled,
                                    // the app navigates to /home, the login state is set to true
                                    // and WeChat is reported as the login type, in that order.
                                    delay(100)

                                    RegisterPage.setWechatEnabled(block.host, true)

                                    block.host.navigationHost.navigate("/home")
                                    LoginManager.notifyLoginState(true)
                                    AnaTitan.reportLoginType(LoginType.WeChat)


                                })
                        }

                    }
                }
                else -> {}
            }
        }



            .also { task ->
                if (task is Result.Failure) {
                    // This second block receives the same task, so it acts only on Failure;
                    // Success was handled above.
                    val failure = task.failure
                    RegisterPage.setWechatEnabled(block.host, true)
                    // For a WXTransactionFailure a tip shows its old and new transaction values;
                    // any other failure goes to LoginManager.handleAuthError.
                    if (failure is WXTransactionFailure) {
                        showTip(
                            StringBuilder("微信授权事务异常 ")
                                .append(failure.oldTransaction)
                                .append(" : ")
                                .append(failure.newTransaction)
                                .toString()
                        )
                    } else {
                        LoginManager.handleAuthError(failure)
                    }
                }
            }
    }


}
