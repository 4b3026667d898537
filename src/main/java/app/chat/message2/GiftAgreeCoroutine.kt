/*
 * Sends a gift to the user of the fragment's chat; on success it shows a tip and tells the
 * fragment.
 */
package app.chat.message2

import android.content.Context
import app.gift.GiftModule
import app.message.util.showTip
import app.party.model.UserSession
import com.garrerix.android.R
internal suspend fun giftAgreeCoroutine(
    activity: Context,
    fragment: MessageListFragment2,
    giftId: String
) {
    // An unknown gift id ends the call silently, with no send and no tip.
    val giftSpec = UserSession.findGift(giftId) ?: return
    val host = fragment.navigationHost
    val chat = fragment.chat
    val receiverId = chat.user.uid
    val chatId = chat.chatId
    val api = GiftModule.dependency
    val result = api.sendGift(
        activity, host, giftSpec, receiverId, chatId, null, 1,
        chargeSuccessCallback = ChargeSuccessCallback(
            activity
        )
    )
    // Failures are not reported to the user here.
    result.onSuccess {
        showTip(
            activity.getString(
                R.string.send_gift_success, giftId
            )
        )
        fragment.onGiftSent()
    }
}
