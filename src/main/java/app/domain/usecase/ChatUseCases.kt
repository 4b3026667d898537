package app.domain.usecase

import app.chat.repository.ChatRepository
import app.chat.repository.MessageRepository
import app.chat.repository.UserRepository
import app.core.usecase.SuspendUseCase
import app.im.client.IMManager
import app.im.client.MessageBuilder
import app.message.util.packageTypeOf
import app.message.util.requestSuspending
import app.message.util.safeRequest
import app.result.Result
import app.session.chat2.ChatApi
import pb.Session
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage

// The use cases of the chat screens that app.message.sender.ChatViewModel hands out.

/** A page of a chat's messages for the message list, by the local id of the message it starts from. */
class MessageListLoader(private val messageRepo: MessageRepository) : SuspendUseCase<MessageListLoader.Params, List<EMessage>>() {
    /** [anchorId]: the local id of the message the page starts from (0: none); [count]: the page size. */
    abstract class Params(@JvmField val chatId: Long, @JvmField val anchorId: Long, @JvmField val count: Int)

    override suspend fun process(params: Params): Result<List<EMessage>> {
        val anchorSeq = if (params.anchorId > 0) {
            when (val anchor = messageRepo.getMessage(params.anchorId)) {
                is Result.Failure -> return Result.Failure(anchor.failure)
                is Result.Success -> anchor.value.seq
            }
        } else 0L
        return when (params) {
            // the newest messages; older ones than the anchor; newer ones than the anchor
            is app.data.request.InitRequest -> messageRepo.getMessagesPage(params.chatId, 0, params.count)
            is app.data.request.HistoryRequest -> messageRepo.getMessagesAfter(params.chatId, anchorSeq, params.count)
            else -> messageRepo.getMessagesInRange(params.chatId, anchorSeq, params.count)
        }
    }
}

/** Pins a chat to the top of the list, or unpins it: on the server, then in the local database. */
class MessageSender(private val chatRepo: ChatRepository) : SuspendUseCase<MessageSender.Request, Unit>() {
    class Request(@JvmField val chatId: Long, @JvmField val pin: Boolean)

    override suspend fun process(params: Request): Result<Unit> {
        val api = ChatApi.getApi()
        val remote = safeRequest { sid ->
            if (params.pin) api.setChatTop(sid, params.chatId, 0L) else api.cancelChatTop(sid, params.chatId, 0L)
        }
        if (remote is Result.Failure) return Result.Failure(remote.failure)
        return chatRepo.setChatPinned(params.chatId, params.pin)
    }
}

/** Chats asked from the IM server by id and stored. */
class ChatLoader(private val chatRepository: ChatRepository, private val userRepository: UserRepository) :
    SuspendUseCase<ChatLoader.Params, List<EChat>>() {
    abstract class Params {
        class ListRequest(@JvmField val ids: List<Long>) : Params()
    }

    override suspend fun process(params: Params): Result<List<EChat>> =
        chatRepository.getChatsByIds((params as Params.ListRequest).ids)
}

/** Changes of single messages the message list asks for: delete, recall, a call's end status. */
class ChatService(private val messageRepo: MessageRepository) : SuspendUseCase<ChatService.Params, Any>() {
    abstract class Params {
        class DeleteRequest(@JvmField val message: EMessage) : Params()
    }

    object Request {
        class CallStatusRequest(
            @JvmField val message: EMessage,
            @JvmField val status: Session.Chat2CallStatus,
            @JvmField val reason: String
        ) : Params()
    }

    override suspend fun process(params: Params): Result<Any> = when (params) {
        is Params.DeleteRequest -> messageRepo.deleteMessage(params.message)
        is Request.CallStatusRequest -> messageRepo.updateCallStatus(params.message, params.status, params.reason)
        else -> throw IllegalArgumentException("unknown request $params")
    }

    /** Recalls (revokes) a message the user sent. */
    suspend fun recall(request: app.domain.usecase.recall.RecallRequest): Result<EMessage> = app.message.util.revokeMessage(request)
}

/** A chat that changed while it is open: its unread messages count as read now. */
class ChatChangeUseCase(private val messageRepo: MessageRepository) : SuspendUseCase<EChat, Any>() {
    override suspend fun process(params: EChat): Result<Any> {
        val last = params.lastMessage ?: return Result.Success(Unit)
        return messageRepo.markMessageRead(params.chatId, last.messageId)
    }
}

/** Tells the IM server the user entered a chat. */
class ChatDetailUseCase(private val messageRepo: MessageRepository) : SuspendUseCase<Long, Session.Chat2EnterResponse>() {
    override suspend fun process(params: Long): Result<Session.Chat2EnterResponse> {
        val req = MessageBuilder<Session.Chat2EnterRequest>().apply {
            setData(Session.Chat2EnterRequest.newBuilder().setChatId(params).build())
            messageType = packageTypeOf(Session.Chat2EnterRequest::class.java).number
        }.build()
        return IMManager.DEFAULT.getInstance().requestSuspending(req)
    }
}

/** The chat with a user, for a call started from elsewhere (the call records). */
class MessageFetcher(private val messageRepo: MessageRepository) : SuspendUseCase<MessageFetcher.Params, MessageFetcher.Output>() {
    abstract class Params(@JvmField val userId: Long)

    class Output(@JvmField val chat: EChat?)

    override suspend fun process(params: Params): Result<Output> =
        when (val chat = app.im.AppContainer.chatRepository.startChat(params.userId)) {
            is Result.Failure -> Result.Failure(chat.failure)
            is Result.Success -> Result.Success(Output(chat.value))
        }
}

/** Made by ChatViewModel; nothing asks it for anything yet. */
class ContactService(private val messageRepo: MessageRepository)

/** Made by ChatViewModel; nothing asks it for anything yet. */
class GroupService(private val chatRepo: ChatRepository)

/** Made by ChatViewModel; nothing asks it for anything yet. */
class GroupLoader(private val messageRepo: MessageRepository)
