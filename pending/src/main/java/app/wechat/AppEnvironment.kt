package app.wechat

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.result.Result
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.concurrent.atomic.AtomicReference

/**
 * The WeChat OpenSDK set-up of the app: its app id (from the global config), the registered API, and the callbacks
 * WXEntryActivity hands WeChat's answers to (sign-in [authCallback], share [messageCallback]) for the request whose
 * state/transaction is [pendingTransaction].
 */
object AppEnvironment {
    @JvmField
    var appId: String = ""

    @JvmStatic
    var api: IWXAPI? = null
        private set

    @JvmField
    var authCallback: ((Result<SendAuth.Resp>) -> Unit)? = null

    @JvmField
    var messageCallback: ((Result<SendMessageToWX.Resp>) -> Unit)? = null

    @JvmField
    val pendingTransaction = AtomicReference("")

    /** Registers the app with WeChat under [appId]. */
    @JvmStatic
    fun init(context: Context) {
        api = WXAPIFactory.createWXAPI(context.applicationContext, appId, true).also { it.registerApp(appId) }
    }

    val isWechatInstalled: Boolean get() = api?.isWXAppInstalled == true

    /** WXEntryActivity was created by WeChat: make sure the API is set up. */
    @JvmStatic
    fun attach(activity: Activity) {
        if (api == null) init(activity)
    }

    /** Hands WeChat's intent to [handler] (onReq/onResp). */
    @JvmStatic
    fun dispatch(activity: Activity, handler: IWXAPIEventHandler, intent: Intent, from: String) {
        api?.handleIntent(intent, handler)
    }
}
