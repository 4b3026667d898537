package app.im.core.feature.chat.session

import android.content.Context
import app.login.LoginManager
import app.message.util.isVideoCall
import app.navigation.NavigationHost
import app.payment.ChargeCoinsInCallCoroutine
import app.result.Result
import pub.fury.im.domain.entity.EMessage

/** What the call code needs of the account: the coin purse, free call minutes and the in-call top-up. */
object CallManagerDeps {
    @JvmField
    val dependency = this

    /** Coins in the purse. */
    val coins: Int get() = LoginManager.level

    /** Free call minutes left (a call within them costs no coins). */
    val kind: Int get() = LoginManager.coins

    /** Opens the in-call coin top-up (route chargeCoinsInCall) for the call of [message]. */
    suspend fun chargeCoins(context: Context, host: NavigationHost, message: EMessage): Result<Boolean> =
        ChargeCoinsInCallCoroutine(host, message.isVideoCall(), 0, context, message.messageId)

    /** The charge notice of a running call: the top-up page with the minutes the coins still buy. */
    suspend fun sendVoiceMessage(context: Context, host: NavigationHost, isVideo: Boolean, minutes: Int, remoteId: Long) {
        ChargeCoinsInCallCoroutine(host, isVideo, minutes, context, remoteId)
    }
}
