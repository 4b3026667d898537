package app.payment

import android.content.Context
import app.login.LoginManager
import app.message.util.cancelledResult
import app.navigation.NavigationHost
import app.result.Result
import chat.util.ops.MessageUtils
import com.garrerix.android.payment.ChargeCoinsResult
import kotlinx.coroutines.CoroutineScope

/**
 * Tops up coins for [callType]: opens "chargeCoins" ([coins] the amount needed, 0 none), and pays the package the
 * user picks there (BuyProductRefreshJob, for [userId]). Success holds the coins the user has afterwards; closing
 * the page is a cancel failure.
 */
class ChargeCoinsJob(
    private val host: NavigationHost,
    private val callType: CallType,
    private val coins: Int,
    private val reason: ChargeReason,
    private val context: Context,
    private val userId: Long?,
) : suspend (CoroutineScope) -> Result<Int> {

    override suspend fun invoke(scope: CoroutineScope): Result<Int> = run()

    suspend fun run(): Result<Int> {
        val picked = host.navigateForResult<Any?>("chargeCoins") {
            this["style"] = callType.name
            this["reason"] = reason.name
            this["coins"] = coins
        } as ChargeCoinsResult? ?: return cancelledResult()
        return BuyProductRefreshJob { MessageUtils.sendRefreshBroadcast(context) }
            .addVipAndCoins(host, picked, reason, userId)
            .map { LoginManager.level }
    }
}

/** Tops up coins for [scene] (see [ChargeCoinsJob]). */
suspend fun chargeCoins(host: NavigationHost, scene: ChargeScene, coins: Int, reason: ChargeReason, context: Context): Result<Int> =
    ChargeCoinsJob(host, scene, coins, reason, context, null).run()

/** Buys VIP for [scene] (see [ChargeVipCoroutine]); [defaultSn] preselects a package. */
suspend fun chargeVip(host: NavigationHost, scene: ChargeScene, reason: ChargeReason, defaultSn: String, context: Context): Result<Boolean> =
    ChargeVipCoroutine(host, scene, reason, defaultSn, context, null)
