package app.payment

import app.navigation.NavigationHost
import app.result.Result
import base.nav.Navigator

/**
 * Pays an order that shop/make_order made ([orderId], its order sn) through the channel [payType], for the session
 * [sid]; [host] shows the pages the payment needs. Success only when the order is confirmed paid.
 */
interface PaymentHandler : Navigator {
    suspend fun pay(
        payType: String,
        extra1: String,
        extra2: String,
        orderId: String,
        sid: String,
        extra3: String,
        host: NavigationHost?,
    ): Result<Any?>
}
