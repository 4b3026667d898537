/*
 * Dispatches a WebView JS RPC request by its action string, reading query-style params and
 * answering the JS prompt through the AppUtils confirm helpers. Most branches confirm the prompt
 * with confirmJsError before starting their work. The clockin and both phone recharge branches
 * instead confirm inside callbacks handed to PlaygroundUtils, and unknown actions confirm success
 * at once. The invite and buy_product branches stop with a toast when required params are missing
 * or unrecognized, while buy_product and the charge branches reload the WebView afterwards.
 */
package app.home

import com.garrerix.android.R
import android.content.Context
import android.webkit.JsPromptResult
import android.webkit.WebView
import app.drawable.rpc.JsRpcRequest
import app.login.LoginManager
import app.message.util.parseQueryParams
import app.message.util.reportFailure
import kotlinx.coroutines.coroutineScope
import app.message.util.showResToast
import app.navigation.NavigationHost
import app.payment.BuyProductRefreshJob
import app.payment.ChargeReason
import app.payment.PaymentRequest
import app.util.AppUtils
import com.garrerix.android.core.ApkInstallUtils
import com.garrerix.android.features.home.MainActivity

/**
 * 处理 WebView 中 JS 发起的 RPC 调用，并通过 [JsPromptResult] 回应。
 */
class JsRpcCallCoroutine(
    private val context: Context,
    private val request: JsRpcRequest,
    private val router: NavigationHost,
    private val promptResult: JsPromptResult,
    private val activity: MainActivity,
    private val webView: WebView?
) {
    suspend fun run() {
        when (request.action) {
            "invite" -> {
                AppUtils.confirmJsError(promptResult)
                val q = parseQueryParams(request.params)
                // A missing content key becomes an empty string, which the next check treats as
                // failure.
                val content = q["content"] ?: ""
                if (content.isEmpty()) {
                    showResToast(R.string.failed)
                    return
                }
                // The callback's boolean is sent back as the prompt's confirm text, for example
                // "true" or "false".
                PlaygroundUtils.invite(activity, router, content) { ok ->
                    promptResult.confirm(ok.toString())
                }
            }
            "apk" -> {
                AppUtils.confirmJsError(promptResult)
                // A missing apk_url falls back to an empty string and is passed to the download as
                // is.
                val url = parseQueryParams(request.params)["apk_url"] ?: ""
                ApkInstallUtils.startDownload(activity, url, true)
            }
            "buy_product" -> {
                AppUtils.confirmJsError(promptResult)
                val q = parseQueryParams(request.params)
                val sn = q["sn"] ?: ""
                val payTypeStr = q["pay_type"] ?: ""
                val typeStr = q["type"] ?: ""
                // All three of sn, pay_type and type must be non-empty, or a toast is shown and
                // nothing else happens.
                if (sn.isEmpty() || payTypeStr.isEmpty() || typeStr.isEmpty()) {
                    AppUtils.showToast(context, "支付参数错误")
                } else {
                    // pay_type is compared with the payType of the WeChat, Alipay H5 and Alipay
                    // infos in that order, and the first match selects that info; a getter
                    // returning null never matches, since payTypeStr is a non-null String.
                    val payType = when (payTypeStr) {
                        AppUtils.getWxPayInfo()?.payType -> AppUtils.getWxPayInfo()
                        AppUtils.getAlipayH5Info()?.payType -> AppUtils.getAlipayH5Info()
                        AppUtils.getAlipayInfo()?.payType -> AppUtils.getAlipayInfo()
                        else -> null
                    }
                    if (payType == null) {
                        AppUtils.showToast(context, "不支持的支付类型 $payTypeStr")
                    } else {
                        // Only "coin" and "vip" map to a charge reason; any other value is shown
                        // in a toast.
                        val chargeReason = when (typeStr) {
                            "coin" -> ChargeReason.COIN
                            "vip" -> ChargeReason.VIP
                            else -> null
                        }
                        if (chargeReason == null) {
                            AppUtils.showToast(context, "支付参数错误 $typeStr")
                        } else {
                            val navigationHost = activity.navigationHost
                            val request = PaymentRequest(sn, payType)
                            // The job's result is handled as a Result: success shows a toast,
                            // failure goes to reportFailure, and the WebView reloads after either
                            // outcome.
                            coroutineScope {
                                BuyProductRefreshJob(context, navigationHost, request, chargeReason, null).run()
                            }.onSuccess {
                                AppUtils.showToast(activity, "支付成功")
                            }.onFailure {
                                it.reportFailure()
                            }.run { webView?.reload() }
                        }
                    }
                }
            }
            "clockin" -> {
                // The prompt is confirmed only from the callbacks: the first calls confirmJsError,
                // the second calls confirmJsSuccess and shows a retry toast.
                PlaygroundUtils.autoCheckIn(router, {
                    AppUtils.confirmJsError(promptResult)
                },{
                    AppUtils.confirmJsSuccess(promptResult)
                    AppUtils.showToast(context, "签到失败,请重试")
                })
            }

            "phone_recharge" -> {
                // The mobile-auth flag is false when there is no user info or the flag is null.
                val isAuth = LoginManager.userInfo?.isMobileAuth ?: false
                PlaygroundUtils.phoneRecharge(activity, router, isAuth, {
                    AppUtils.confirmJsError(promptResult)
                }, {
                    AppUtils.confirmJsSuccess(promptResult)
                    AppUtils.showToast(context, "领取失败,请重试")
                })
            }

            "charge_coin" -> {
                // The prompt is answered before charging; the first callback reloads the WebView
                // and the second passes its argument to reportFailure.
                AppUtils.confirmJsError(promptResult)
                PlaygroundUtils.chargeCoins(activity, router, {
                    webView?.reload()
                }, {
                    it.reportFailure()
                })
            }

            "phone_recharge_vip" -> {
                // A missing sn becomes an empty string and is handed to chargeVip without a check.
                val sn = parseQueryParams(request.params)["sn"] ?: ""
                AppUtils.confirmJsError(promptResult)
                PlaygroundUtils.chargeVip(activity, router, sn, {
                    webView?.reload()
                }, {
                    it.reportFailure()
                })
            }

            "phone_recharge_sign" -> {
                // This follows the clockin callback pattern, with the mobile-auth flag read as in
                // phone_recharge.
                val isAuth = LoginManager.userInfo?.isMobileAuth ?: false
                PlaygroundUtils.phoneRechargeSign(activity, router, isAuth, {
                    AppUtils.confirmJsError(promptResult)
                },{
                    AppUtils.confirmJsSuccess(promptResult)
                    AppUtils.showToast(context, "签到失败,请重试")
                })
            }

            else -> {
                // Unknown actions are answered at once with confirmJsSuccess, so the JS prompt is
                // not left pending.
                AppUtils.confirmJsSuccess(promptResult)
            }
        }
    }
}
