package app.charge

import android.content.Context
import app.navigation.NavigationHost
import app.payment.ChargeReason
import app.payment.ChargeScene
import app.payment.chargeCoins
import app.payment.chargeVip

/** The coin top-up of the playground (web page actions) under its callers' name: [chargeCoins]. */
object PlayCall {
    suspend fun exec(host: NavigationHost, scene: ChargeScene, coins: Int, reason: ChargeReason, context: Context) =
        chargeCoins(host, scene, coins, reason, context)
}

/** The VIP purchase of the playground (phone recharge) under its callers' name: [chargeVip]. */
object ChargeCall {
    suspend fun exec(host: NavigationHost, scene: ChargeScene, reason: ChargeReason, mode: String, context: Context) =
        chargeVip(host, scene, reason, mode, context)
}
