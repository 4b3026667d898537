package app.wechat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.debug.DebugFlags
import app.message.util.toErrorResult
import app.result.Result
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pub.fury.lib.meta.Failure
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * The app's WeChat OpenSDK entry: registers the app id ([appId], from the global config) and sends the sign-in
 * request; WeChat answers through WXEntryActivity, which hands the answer to [authCallback] when its state is the
 * [pendingTransaction]. Without the WeChat app no request goes out and the callback gets a failure at once.
 */
object AppEnvironment {

    @JvmStatic
    var appId: String = ""

    private var api: IWXAPI? = null

    /** The state of the request WeChat is expected to answer ("" when none is). */
    @JvmField
    val pendingTransaction = AtomicReference("")

    @JvmField
    var authCallback: ((Result<*>) -> Unit)? = null

    @JvmField
    var messageCallback: ((Result<*>) -> Unit)? = null

    @JvmStatic
    fun init(context: Context) {
        api = WXAPIFactory.createWXAPI(context.applicationContext, appId, true).also { it.registerApp(appId) }
    }

    /** WXEntryActivity started by WeChat in a fresh process: the SDK is set up again. */
    @JvmStatic
    fun attach(activity: Activity) {
        if (api == null) init(activity)
    }

    /** Hands WeChat's intent to [handler]; an intent the SDK does not take closes the activity. */
    @JvmStatic
    fun dispatch(activity: Activity, handler: IWXAPIEventHandler, intent: Intent, tag: String) {
        if (api?.handleIntent(intent, handler) != true) {
            if (DebugFlags.enabled) Log.d("WECHAT", "intent not handled on $tag")
            activity.finish()
        }
    }

    @JvmStatic
    fun isWechatInstalled(): Boolean = api?.isWXAppInstalled == true

    @JvmStatic
    fun isWeChatAvailable(): Boolean = isWechatInstalled()

    /** Asks WeChat to sign the user in; [block] gets the answer (the auth code) or the failure. */
    @JvmStatic
    fun launchWeChatLogin(block: (Result<SendAuth.Resp>) -> Any?) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = UUID.randomUUID().toString()
        @Suppress("UNCHECKED_CAST")
        authCallback = block as (Result<*>) -> Unit
        pendingTransaction.set(req.state)
        if (api?.sendReq(req) != true) {
            authCallback = null
            pendingTransaction.set("")
            block(Failure("微信未安装或版本过低").toErrorResult())
        }
    }

    @JvmStatic
    fun requestWechatLogin(block: Result<SendAuth.Resp>.() -> Unit) = launchWeChatLogin(block)
}
