/*
 * Forwards a received gift to the call fragment's timer, if one exists, with its count and whether
 * the logged-in user sent it.
 */
package app.call

import app.login.LoginManager
import pb.Conversation
import pub.fury.platform.conf.GiftSpec

class GiftReceivedCoroutine(
    private val host: CallFragment.MessageObserver,
    private val gift: GiftSpec,
    private val giftCount: Long,
    private val chatMessage: Conversation.ChatMessage
) {
    suspend fun run() {
        // The sender flag compares the message author's userId with LoginManager.uid, and the Long
        // count is narrowed with toInt.
        host.callFragment.callTimer?.onNewGiftCome(
            gift, giftCount.toInt(),
            chatMessage.user.userId == LoginManager.uid
        )
    }
}
