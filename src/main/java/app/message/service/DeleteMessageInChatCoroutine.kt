/*
 * Deletes every message of one chat through the service's DAO when invoked.
 */
package app.message.service

class DeleteMessageInChatCoroutine(
    private val service: MessageService,
    private val chatId: Long
) {
    suspend operator fun invoke(): Int = service.dao.deleteMessagesInChat(chatId)
}
