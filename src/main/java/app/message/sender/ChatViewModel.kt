/*
 * Central data source for the chat page: it holds use cases that the ChatViewModelProvider objects
 * create and exposes suspend calls that run them and reshape their results. Each use case is built
 * on first access and reused after that. deleteMessage and refreshChat pass a Failure through
 * unchanged and replace or narrow a Success.
 */
package app.message.sender

import app.result.Result
import app.domain.usecase.ChatLoader
import app.domain.usecase.ChatService
import app.domain.usecase.MessageFetcher
import app.domain.usecase.MessageListLoader
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage

/**
 * 聊天页的数据中心
 * */
object ChatViewModel {
    private val callLazy by lazy(ChatViewModelProviderD)
    private val groupLoaderLazy by lazy(ChatViewModelProviderL)
    /**
     * This is a Lazy object, not a delegate, so callers read chatLazy.value; ProviderH builds a
     * MessageSender for it.
     */
    val chatLazy = lazy(ChatViewModelProviderH)
    private val messageLazy by lazy(ChatViewModelProviderB)
    private val fetchLazy by lazy(ChatViewModelProviderE)
    private val sendLazy by lazy(ChatViewModelProviderG)
    private val userLazy by lazy(ChatViewModelProviderA)
    private val groupLazy by lazy(ChatViewModelProviderK)
    private val contactLazy by lazy(ChatViewModelProviderF)
    private val chatServiceLazy by lazy(ChatViewModelProviderM)
    private val messageListLazy by lazy(ChatViewModelProviderI)
    private val profileLazy by lazy(ChatViewModelProviderN)

    /**
     * Reading this getter goes through the lazy delegate, so the first read creates the
     * ChatService.
     */
    val chatService get() = chatServiceLazy

    /** Marks a changed chat's messages read (ChatChangeUseCase). */
    val notifyChatLazy = lazy(ChatViewModelProviderA)

    /** Reports entering a chat to the IM server (ChatDetailUseCase). */
    val enterChatCall get() = callLazy

    /**
     * The payload of a successful delete is dropped. A Failure is returned through an unchecked
     * cast, which works because a Failure carries no success value.
     */
    suspend fun deleteMessage(message: EMessage): Result<Unit> {
        val result = chatService.execute(ChatService.Params.DeleteRequest(message = message))
        return when (result) {
            is Result.Failure -> result as Result<Unit>
            is Result.Success -> Result.Success(Unit)
        }
    }

    suspend fun fetchResult(params: MessageFetcher.Params): Result<MessageFetcher.Output> {
        return fetchLazy.execute(params)
    }

    suspend fun loadMessages(params: MessageListLoader.Params): Result<List<EMessage>> {
        return messageListLazy.execute(params)
    }


    /**
     * sendLazy holds the ChatLoader from ProviderG, queried here for a single chat id.
     */
    suspend fun refreshChat(chatId: Long): Result<EChat> {
        val handler = sendLazy
        val result = handler.execute(ChatLoader.Params.ListRequest(ids = listOf(chatId)))
        // On success this assumes the list holds at least one chat; an empty list would throw
        // IndexOutOfBoundsException.
        return when (result) {
            is Result.Failure -> result as Result<EChat>
            is Result.Success -> Result.Success(result.value[0])
        }
    }
}
