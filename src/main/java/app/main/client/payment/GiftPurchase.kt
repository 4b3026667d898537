package app.main.client.payment

import android.content.Context
import android.content.ContextWrapper
import app.navigation.NavigationHost
import app.payment.CallType
import app.payment.ChargeCoinsJob
import app.payment.ChargeReason
import app.payment.sendGiftContinuation
import app.result.Result
import com.garrerix.android.features.home.MainActivity
import core.base.data.stats.SourceType
import pub.fury.platform.conf.GiftSpec

/** What the gift panel buys: coins (the recharge button). */
enum class PurchaseType {
    RECHARGE;

    fun defaultMethod(): String = "coin"
}

/** The page host that charges: the panel's session when it is one, else the activity's. */
private fun hostOf(session: Any?, context: Context): NavigationHost =
    session as? NavigationHost ?: (generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .first { it is MainActivity } as MainActivity).navigationHost

/** Tops up [amount] coins through the charge page (unpaid stays unpaid); success holds the coins afterwards. */
suspend fun requestPurchase(session: Any?, type: PurchaseType, amount: Int, method: String, context: Context, targetUserId: Long?): Result<Int> =
    ChargeCoinsJob(hostOf(session, context), CallType.GIFT, amount, ChargeReason.GIFT, context, targetUserId).run()

/** Sends [count] x [spec] to [userId] (in chat [chatId] / party [partyId]); lacking coins opens the charge page. */
suspend fun requestSendGift(userId: Long, spec: GiftSpec, count: Int, chatId: Long, partyId: Long?, chargeFlow: (suspend (Context) -> com.garrerix.android.payment.ChargeCoinsResult?)?,
                            session: Any?, context: Context, onCoins: (Int) -> Unit): Result<Any?> =
    @Suppress("UNCHECKED_CAST") (sendGiftContinuation(userId, spec, count, chatId, partyId, chargeFlow, hostOf(session, context), context, onCoins) as Result<Any?>)

/** The gift panel's events (their fields go to EventTracker). */
class GiftRechargeClickEvent(val userId: Long, val source: SourceType) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(m: MutableMap<String, Any?>) { m["uid"] = userId; m["source"] = source.name }
}

class GiftSendClickEvent(val userId: Long, val source: SourceType, val sn: String, val price: Int, val count: Int) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(m: MutableMap<String, Any?>) { m["uid"] = userId; m["source"] = source.name; m["sn"] = sn; m["price"] = price; m["count"] = count }
}

class GiftSentEvent(val userId: Long, val source: SourceType, val sn: String, val price: Int, val count: Int) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(m: MutableMap<String, Any?>) { m["uid"] = userId; m["source"] = source.name; m["sn"] = sn; m["price"] = price; m["count"] = count }
}
