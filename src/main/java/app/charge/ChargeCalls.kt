package app.charge

import android.content.Context
import app.navigation.NavigationHost
import app.payment.ChargeReason
import app.payment.ChargeScene
import app.payment.chargeCoins
import app.payment.chargeVip

/** The coin charge (app.payment.chargeCoins) as the playground's web page starts it. */
object PlayCall {
    suspend fun exec(host: NavigationHost, scene: ChargeScene, coins: Int, reason: ChargeReason, context: Context) =
        chargeCoins(host, scene, coins, reason, context)
}

/** The VIP charge (app.payment.chargeVip) as the playground's web page starts it ([mode]: the product's sn). */
object ChargeCall {
    suspend fun exec(host: NavigationHost, scene: ChargeScene, reason: ChargeReason, mode: String, context: Context) =
        chargeVip(host, scene, reason, mode, context)
}
