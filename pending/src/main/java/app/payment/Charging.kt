package app.payment

import android.content.Context
import app.message.util.toErrorResult
import app.navigation.NavigationHost
import app.result.Result
import pub.fury.im.common.error.CancelFailure

/** Why a charge page opens (shown and reported by the charge pages). */
enum class ChargeReason {
    VIP, COIN, CHAT, WHO_LIKE_ME, WHO_SEE_ME, GET_PHONE_CHARGE, EX_WX, GIFT, PARTY_RED_PACKET, PARTY_IMAGE,
    MATCH_NOT_ENOUGH_COIN,
}

/** Where a charge starts (the charge page's "style"), with the reason it gives by default. */
enum class CallType(private val defaultReason: ChargeReason) {
    VIDEO(ChargeReason.COIN), CALL(ChargeReason.COIN), CHAT(ChargeReason.CHAT), GIFT(ChargeReason.GIFT),
    WEB(ChargeReason.COIN), VIP(ChargeReason.VIP), VIP_FAB(ChargeReason.VIP), FRIENDS(ChargeReason.COIN),
    WHO_SEE_ME(ChargeReason.WHO_SEE_ME), WHO_LIKE_ME(ChargeReason.WHO_LIKE_ME), EX_WX(ChargeReason.EX_WX),
    EX_LOC(ChargeReason.COIN), GET_PHONE_CHARGE(ChargeReason.GET_PHONE_CHARGE), PARTY_MESSAGE_TOP(ChargeReason.COIN),
    PARTY_FULL(ChargeReason.VIP);

    fun reason() = defaultReason
    fun defaultReason() = defaultReason
    fun chargeReason() = defaultReason
    fun toChargeReason() = defaultReason
    fun getServerName() = defaultReason
}

/** The charge scene is the charge page's style. */
typealias ChargeScene = CallType

/** Opens the coin charge dialog; success once coins were bought, CancelFailure when it was closed without. */
suspend fun chargeCoins(router: NavigationHost, scene: ChargeScene, coins: Int, reason: ChargeReason, context: Context): Result<Any> {
    val bought = router.navigateForResult<Any>("chargeCoins") {
        put("style", scene.name)
        put("reason", reason.name)
        put("coins", coins)
    }
    return if (bought != null) Result.Success(bought) else CancelFailure().toErrorResult()
}

/** Opens the VIP charge dialog; success once VIP was bought, CancelFailure when it was closed without. */
suspend fun chargeVip(router: NavigationHost, scene: ChargeScene, reason: ChargeReason, defaultSn: String, context: Context): Result<Any> {
    val bought = router.navigateForResult<Any>("chargeVip") {
        put("style", scene.name)
        put("reason", reason.name)
        put("defaultSn", defaultSn)
    }
    return if (bought != null) Result.Success(bought) else CancelFailure().toErrorResult()
}
