package app.payment

import android.content.Context
import app.navigation.NavigationHost
import app.result.Result
import com.garrerix.android.payment.ChargeCoinsResult
import kotlinx.coroutines.CoroutineScope
import pub.fury.platform.conf.GiftSpec

// The charge and gift jobs in the argument names the IM module's dependencies (app.chat.session3.IMDepImpl) pass,
// as blocks for `coroutineScope(..)`; the host and context are those of the page asking.

/** The gift send (sendGiftContinuation) of [amount] x [gift] to [giftId] in chat [targetId] / party [roomId]. */
@Suppress("UNCHECKED_CAST")
fun SendGiftContinuation(giftId: Long, targetId: Long, roomId: Long?, amount: Int, context: Context?, activityRef: (suspend (Context) -> ChargeCoinsResult?)?,
                         navigatorRef: NavigationHost?, gift: GiftSpec, pickResult: ((Int) -> Unit)?): suspend CoroutineScope.() -> Result<Unit> =
    { sendGiftContinuation(giftId, gift, amount, targetId, roomId, activityRef, navigatorRef!!, context!!, pickResult) as Result<Unit> }

/** The in-call coin top-up ([ChargeCoinsInCallCoroutine]): [requestPayment] a video call, [kind] the minutes, [offerId] the order. */
fun ChargeCoinsInCallCoroutine(offerId: Long, kind: Int, requestPayment: Boolean, context: Context?, navigatorRef: NavigationHost?): suspend CoroutineScope.() -> Result<Boolean> =
    { ChargeCoinsInCallCoroutine(navigatorRef!!, requestPayment, kind, context!!, offerId) }

/** The VIP charge ([ChargeVipCoroutine]) for [kind] with reason [peerId], default product [source], for [offerId]. */
fun ChargeVipCoroutine(offerId: Long, kind: CallType, peerId: ChargeReason, source: String, context: Context?, navigatorRef: NavigationHost?): suspend CoroutineScope.() -> Result<Boolean> =
    { ChargeVipCoroutine(client = navigatorRef!!, style = kind, reason = peerId, defaultSn = source, ctx = context!!, orderId = offerId) }

/** The coin top-up ([ChargeCoinsJob]) of [peerId] coins for [kind] with reason [offerId], for [userId]. */
fun ChargeCoinsJob(userId: Long, kind: CallType, peerId: Int, offerId: ChargeReason, context: Context?, navigatorRef: NavigationHost?) =
    ChargeCoinsJob(navigatorRef!!, kind, peerId, offerId, context!!, userId)
