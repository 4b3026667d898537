/*
 * Sets the pinned flag of one chat through the chat DAO and returns nothing.
 */
package app.message.service

class PinChatJob(
    private val service: ChatService,
    private val chatId: Long,
    private val pinned: Boolean
) {
    suspend operator fun invoke() {
        service.chatDao.setChatPinned(chatId, pinned)
    }
}
