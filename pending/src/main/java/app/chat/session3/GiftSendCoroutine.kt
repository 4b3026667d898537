/*
 * Forwards a gift to the page's session controller with the Long count narrowed to Int and whether
 * the message is the user's own. It does nothing if the controller is null.
 */
package app.chat.session3

import pb.Conversation
import pub.fury.platform.conf.GiftSpec

class GiftSendCoroutine(
    private val host: ChatSessionPageGiftHost,
    private val gift: GiftSpec,
    private val count: Long,
    private val message: Conversation.ChatMessage
) {

    suspend fun invokeSuspend() {
        val controller = host.chatSessionPage.sessionController
        controller?.onNewGiftCome(
            gift,
            count.toInt(),
            message.isMe
        )
    }

}
