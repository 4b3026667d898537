/*
 * Invoking the process looks up the chat for chatId in the use case's chat repository and returns
 * that result.
 */
package app.domain.usecase

class StartChatProcess(
    private val useCase: StartChatUseCase,
    private val chatId: Long
) {
    suspend operator fun invoke() = useCase.chatRepo.findChat(chatId)

}
