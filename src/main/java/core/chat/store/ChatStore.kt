package core.chat.store

import app.im.AppContainer
import app.message.util.safeRequest
import app.result.Result
import app.features.relationship.RelationshipApi
import core.chat.query.ChatRequest
import pub.fury.im.domain.entity.EChat

/** A loaded chat ([chat] null: there is none with that user). */
class ChatLoad(@JvmField val chat: EChat?)

/** Finds the one-to-one chat with a user: its id from the server (sns/start_chat), the chat from the IM data layer. */
object ChatStore {
    /** The user page's name of [loadChat]. */
    suspend fun getChat(request: ChatRequest) = loadChat(request)

    suspend fun loadChat(request: ChatRequest): Result<ChatLoad> {
        val started = safeRequest { sid -> RelationshipApi.fetchInstance().startChat(sid, request.userId) }
        val chatId = when (started) {
            is Result.Failure -> return Result.Failure(started.failure)
            is Result.Success -> started.value.chatInfo?.chatId ?: return Result.Success(ChatLoad(null))
        }
        return AppContainer.chatRepository.fetchChatForScene(chatId, false, request.scene).map { ChatLoad(it) }
    }
}
