package app.payment

import pub.fury.platform.conf.PaymentInfo
import pub.fury.platform.conf.VipSpec

/** What the VIP charge page hands back to its opener: the VIP package chosen and the channel to pay it with. */
data class ChargeResult(@JvmField val spec: VipSpec, @JvmField val payment: PaymentInfo) : PaymentSource {
    override fun getPaymentTitle(): String = spec.productId

    override fun getPaymentInfo(): PaymentInfo = payment
}

/** A product to buy by its sn ([productId]) and the channel to pay it with ([productSnapshot]). */
data class PaymentRequest(@JvmField val productId: String?, @JvmField val productSnapshot: PaymentInfo) : PaymentSource {
    override fun getPaymentTitle(): String? = productId

    override fun getPaymentInfo(): PaymentInfo = productSnapshot
}
