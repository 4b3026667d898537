package app.session.chat

import app.im.client.MessageBuilder
import app.message.util.packageTypeOf
import kotlinx.coroutines.CoroutineScope
import pb.Conversation
import pub.fury.lib.meta.Failure

// The steps ChatViewModel (the first version's chats, pb.Conversation) launches to load its chat list.

private fun chatListRequest(reference: String, offset: Long, limit: Long) =
    MessageBuilder<Conversation.ChatListRequest>().apply {
        data = Conversation.ChatListRequest.newBuilder().setReference(reference).setOffset(offset).setLimit(limit).build()
        messageType = packageTypeOf(Conversation.ChatListRequest::class.java).number
    }.build()

/** The chats changed since the last load (the whole list, as one diff against what is kept). */
class LoadChatListDiffCollector(
    private val vm: ChatViewModel,
    private val refresh: Boolean,
    private val onResult: ((Failure?) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        vm.loadChatListRequest(chatListRequest(if (refresh) "" else vm.cacheManager.chatList.size.toString(), 0, 0), onResult)
}

/** A page of the chat list ([offset], [limit]). */
class LoadChatListPagingCollector(
    private val vm: ChatViewModel,
    private val offset: Long,
    private val limit: Long,
    private val onResult: ((Failure?) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.loadChatListRequest(chatListRequest("", offset, limit), onResult)
}

/** The new messages of each of these chats. */
class PullMessagesCollector(
    private val vm: ChatViewModel,
    private val chats: List<Conversation.Chat>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        for (chat in chats) vm.loadMessages(chat.chatId, chat.user.userId, false, null)
    }
}
