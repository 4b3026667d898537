package app.payment.vip

import app.party.model.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** The user's purchase discount: the rate the price is multiplied by (1 = no discount). */
class DiscountInfo(@JvmField val discountRate: Float = 1f)

/** A discount that applies to one kind of purchase ([payType]); it counts while its rate is below 1. */
class PurchaseDiscount(@JvmField val payType: Int, @JvmField val rate: Float) {
    fun isValid(): Boolean = rate < 1f
}

/** The kinds of purchase a discount is given for. */
object PaymentViewModel {
    const val PAY_TYPE_VIP = 1
}

/** The purchase discount the user has now for a kind of purchase. */
object PurchaseViewModel {
    fun purchaseDiscount(payType: Int): Flow<PurchaseDiscount> =
        UserSession.userInfoStateFlow.mapNotNull { info -> info?.let { PurchaseDiscount(payType, it.discountRate) } }
}
