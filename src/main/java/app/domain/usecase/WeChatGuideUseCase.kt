/*
 * Decides a yes/no answer for a chat by querying messages of kind ExchangeWechat and kind
 * ExchangeWechatGuide and checking whether both came back empty.
 */
package app.domain.usecase

import app.result.Result
import pub.fury.core.usecase.Request
import app.chat.model.MessageKind
import app.chat.repository.MessageRepository

class WeChatGuideUseCase(private val messageRepo: MessageRepository) :
    Request<Boolean, Long>() {

    /**
     * Delegates to process, so Request callers and direct callers get the same result.
     */
    override suspend fun execute(t: Long) = process(t)

    suspend fun process(chatId: Long): Result<Boolean> {
        val wechatResult = messageRepo.getMessagesByKind(chatId, MessageKind.ExchangeWechat, 1)
        // Both queries run before either result is checked, so the guide query is made even when
        // the first one has already failed.
        val guideResult = messageRepo.getMessagesByKind(chatId, MessageKind.ExchangeWechatGuide, 1)
        // merge both message lists; the first failure wins
        val msg = when (wechatResult) {
            is Result.Failure -> wechatResult
            is Result.Success -> when (guideResult) {
                is Result.Failure -> guideResult
                is Result.Success -> Result.Success(ArrayList(wechatResult.value).also { it.addAll(guideResult.value) })
                else -> throw RuntimeException("unknown Result type $guideResult")
            }
            else -> throw RuntimeException("unknown Result type $wechatResult")
        }

        // For example, if both lists are empty the result is Success(true), and if either list
        // holds a message it is Success(false).
        return when (msg) {
            is Result.Failure -> Result.Failure(msg.failure)
            is Result.Success -> Result.Success(msg.value.isEmpty())
        }
    }
}
