package app.gift

import android.content.Context
import app.main.client.payment.requestSendGift
import app.navigation.NavigationHost
import app.result.Result
import pub.fury.platform.conf.GiftSpec

/** The gift sending the chat's message list reaches through GiftModule.dependency (the gift panel's requestSendGift). */
object GiftModule {
    val dependency = this

    suspend fun sendGift(
        context: Context, host: NavigationHost, spec: GiftSpec, receiverId: Long, chatId: Long, partyId: Long?, count: Int,
        chargeSuccessCallback: (Int) -> Unit,
    ): Result<Any?> = requestSendGift(receiverId, spec, count, chatId, partyId, null, host, context, chargeSuccessCallback)
}
