package app.payment

import android.content.Context
import app.features.payment.PaymentApi
import app.im.AppContainer
import app.login.LoginManager
import app.message.util.safeRequest
import app.message.util.toErrorResult
import app.navigation.NavigationHost
import app.navigation.base.AppContext
import app.result.Result
import app.route.action.NavigationController
import app.vip.navigation.H5Pay
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.common.error.CancelFailure
import pub.fury.im.common.error.LoginStateFailure
import pub.fury.im.features.user.UserProps
import pub.fury.lib.meta.Failure

/**
 * Buys one product and brings what it carries into the app: makes the order (shop/make_order: the product sn, the
 * channel of [PaymentSource.getPaymentInfo], [reason] as its scene, [relativeUid] the user it is for), pays it
 * through the channel ([PaymentHandler]; H5Pay: the H5 checkout in "webModal", then "query" confirms the order),
 * and once it is paid reloads the user's VIP and coins ([LoginManager.refreshProps]) and calls [onRefresh].
 * An order that is not paid ends as a failure and changes nothing.
 *
 * Run it as `job.run()` or `coroutineScope(job)` for the product of [source], or call [addVipAndCoins] with the
 * result a charge page handed back.
 */
class BuyProductRefreshJob(
    private val context: Context?,
    private val host: NavigationHost?,
    private val source: PaymentSource?,
    private val reason: ChargeReason,
    private val relativeUid: Long? = null,
    private val handler: PaymentHandler? = null,
    private val onRefresh: () -> Unit = {},
) : suspend (CoroutineScope) -> Result<UserProps> {

    constructor(onRefresh: () -> Unit) : this(null, null, null, ChargeReason.COIN, null, null, onRefresh)

    override suspend fun invoke(scope: CoroutineScope): Result<UserProps> = run()

    suspend fun run(): Result<UserProps> {
        val host = host ?: return CancelFailure().toErrorResult()
        val source = source ?: return CancelFailure().toErrorResult()
        return addVipAndCoins(host, source, reason, relativeUid)
    }

    suspend fun addVipAndCoins(host: NavigationHost, source: PaymentSource, reason: ChargeReason, relativeUid: Long?): Result<UserProps> {
        val sid = LoginManager.sessionId
        if (sid.isNullOrEmpty()) return LoginStateFailure("sid == null").toErrorResult()
        val product = source.paymentTitle
        val channel = source.paymentInfo?.channel
        if (product.isNullOrEmpty() || channel.isNullOrEmpty()) return Failure("no product or pay channel").toErrorResult()
        val order = safeRequest { PaymentApi.fetchInstance().makeOrder(it, product, channel, reason.name, relativeUid ?: 0L, 1) }
        if (order is Result.Failure) return order.failure.toErrorResult()
        val orderSn = (order as Result.Success).value.orderSn
        val paid = (handler ?: payHandler(host)).pay(channel, product, reason.name, orderSn, sid, "", host)
        if (paid is Result.Failure) return paid.failure.toErrorResult()
        return LoginManager.refreshProps().onSuccess { onRefresh() }
    }

    /** The H5 payment of the activity that shows [host]'s pages. */
    private fun payHandler(host: NavigationHost): PaymentHandler {
        val activity = (host as? NavigationController)?.activity as? AppContext ?: context as AppContext
        return H5Pay(activity, AppContainer.chatRepository)
    }
}
