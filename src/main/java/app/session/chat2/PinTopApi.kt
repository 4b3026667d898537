package app.session.chat2

import app.bridge.BridgeHolder

/** Pins a chat on top of the chat list, or unpins it (ChatApi, for the signed-in session). */
object PinTopApi {
    suspend fun pin(chatId: Long, userId: Long) = ChatApi.getApi().setChatTop(BridgeHolder.bridge.token, chatId, userId)

    suspend fun unpin(chatId: Long, userId: Long) = ChatApi.getApi().cancelChatTop(BridgeHolder.bridge.token, chatId, userId)
}
