/*
 * Creates a payment order by fetching the PaymentApi client and passing the stored product details
 * and the given order number to makeOrder, returning its untyped result.
 */
package app.payment

import app.features.payment.PaymentApi

class CreateOrderCoroutine(
    private val productName: String,
    private val description: String,
    private val notifyUrl: String,
    private val amountCents: Long?,
) {
    suspend fun run(orderNo: String): Any? {
        val api = PaymentApi.instance.fetchInstance()
        return api.makeOrder(
            orderNo,
            productName,
            description,
            notifyUrl,
            if (amountCents != null) amountCents else 0L,
            1,
        )
    }
}
