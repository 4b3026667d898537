@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import android.util.Log
import app.bridge.BridgeHolder
import app.chat.model.ChatType
import app.chat.model.Gender
import app.chat.model.MessageKind
import app.chat.model.SendStatus
import app.db.coroutine.DbBlock
import app.debug.DebugFlags
import app.domain.usecase.SendMessageUseCase
import app.im.AppContainer
import app.message.sender.ChatViewModelProviderK
import app.im.client.IMManager
import app.im.client.MessageBuilder
import app.im.client.Threads
import app.im.request.DataRequest
import app.im.request.MessageRequests
import app.im.request.Response
import app.result.Result
import com.google.protobuf.MessageLite
import kotlinx.coroutines.withContext
import pb.Conversation
import pb.Default
import pb.Group
import pb.Session
import pb.User
import pub.fury.im.db.DBError
import pub.fury.im.db.table.TMessage
import pub.fury.im.db.table.TUser
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.domain.entity.EUser
import pub.fury.lib.meta.Failure
import java.util.Date

// ---- packets

private val PACKAGE_TYPES: Map<Class<*>, Default.PackageType> = mapOf(
    User.UserAuthRequest::class.java to Default.PackageType.PT_Auth,
    User.UserIsOnlineRequest::class.java to Default.PackageType.PT_UserIsOnline,
    User.UserInfoRequest::class.java to Default.PackageType.PT_UserInfo,
    Default.HeartBeatRequest::class.java to Default.PackageType.PT_HeartBeat,
    Default.DeviceStatusRequest::class.java to Default.PackageType.PT_DeviceStatus,
    Default.TestRequest::class.java to Default.PackageType.PT_Test,
    Conversation.ChatMessageSendRequest::class.java to Default.PackageType.PT_ChatMessageSend,
    Conversation.ChatListRequest::class.java to Default.PackageType.PT_ChatList,
    Conversation.ChatMessageListRequest::class.java to Default.PackageType.PT_ChatMessageList,
    Conversation.ChatTypingRequest::class.java to Default.PackageType.PT_ChatTyping,
    Conversation.ChatDetailRequest::class.java to Default.PackageType.PT_ChatDetail,
    Conversation.ChatEnterRequest::class.java to Default.PackageType.PT_ChatEnter,
    Group.PartyMessageSendRequest::class.java to Default.PackageType.PT_PartyMessageSend,
    Group.PartyMessageListRequest::class.java to Default.PackageType.PT_PartyMessageList,
    Group.PartyEnterRequest::class.java to Default.PackageType.PT_PartyEnter,
    Group.PartyLeaveRequest::class.java to Default.PackageType.PT_PartyLeave,
    Group.PartyDetailRequest::class.java to Default.PackageType.PT_PartyDetail,
    Session.Chat2MessageSendRequest::class.java to Default.PackageType.PT_Chat2_MessageSend,
    Session.Chat2ListRequest::class.java to Default.PackageType.PT_Chat2_List,
    Session.Chat2StartRequest::class.java to Default.PackageType.PT_Chat2_Start,
    Session.Chat2EnterRequest::class.java to Default.PackageType.PT_Chat2_Enter,
    Session.Chat2ColdStartRequest::class.java to Default.PackageType.PT_Chat2_ColdStart,
    Session.Chat2_PacketListRequest::class.java to Default.PackageType.PT_Chat2_PacketList,
    Session.Chat2_PacketAckRequest::class.java to Default.PackageType.PT_Chat2_PacketAck,
)

/** The packet type a request message travels as. */
@JvmName("packageTypeOfClass")
fun Class<*>.packageTypeOf(): Default.PackageType = PACKAGE_TYPES[this] ?: Default.PackageType.PT_Unknown

fun packageTypeOf(clazz: Class<*>): Default.PackageType = clazz.packageTypeOf()

inline fun <reified T : MessageLite> packageTypeOf(): Default.PackageType = T::class.java.packageTypeOf()

/** Sends a request and waits for the body of its answer; a failure code of the answer is a failure. */
suspend fun <R : MessageLite> IMManager.requestSuspending(request: DataRequest<*>): Result<R> {
    @Suppress("UNCHECKED_CAST")
    val response = sendRequest<MessageLite, R>(request as DataRequest<MessageLite>)
    return unwrap(response)
}

fun DataRequest<*>.describeRequest(): String = "${getTypeName()}[$requestId] ${data?.javaClass?.simpleName}"

fun Response<*>.describeResponse(): String = "${getTypeName()}[$requestId] code=$code msg=$message"

fun Failure.describeFailure(): String = "${javaClass.simpleName}: $message"

/** The failure and the value of a result, one of them null. */
fun <T> Result<T>.unpack(): Pair<Failure?, T?> = when (this) {
    is Result.Success -> Pair(null, value)
    is Result.Failure -> Pair(failure, null)
}

/** The next step on a success; a failure passes through. */
suspend inline fun <T, R> Result<T>.flatMapSuspend(transform: (T) -> Result<R>): Result<R> = when (this) {
    is Result.Success -> transform(value)
    is Result.Failure -> Result.Failure(failure)
}

/** A failure mapped to another result; a success passes through. */
inline fun <T> Result<T>.flatMapError(transform: (Failure) -> Result<T>): Result<T> = when (this) {
    is Result.Success -> this
    is Result.Failure -> transform(failure)
}

inline fun <T, R> Result<T>.mapSuccess(transform: (T) -> R): Result<R> = map(transform)

/** The id of the logged-in user, or null. */
fun getProviderValue(): Long? = BridgeHolder.bridge?.userId

/** Size of the IM database's caches of recent users and chats. */
fun getDefaultTimeout(): Int = 500

// ---- database work

/** Runs a database block; an exception becomes a DBError failure. */
suspend fun <T> collectSuspended(block: suspend () -> T): Result<T> = try {
    Result.Success(block())
} catch (e: Exception) {
    if (DebugFlags.warn) Log.w("OKIM/IMDB", "im db action failed. ${e.localizedMessage}")
    DBError(e).toErrorResult()
}

suspend fun <T> suspended(block: suspend () -> T): Result<T> = collectSuspended(block)

/** Runs a block on the database thread. */
suspend fun <T> withDbScope(block: DbBlock<T>): T = withContext(Threads.dbDispatcher) { block.block() }

// ---- users

fun TUser.toEntityUser(): EUser = EUser(
    id = userId, nickname = nickname, comment = comment, avatarUrl = avatarUrl, sex = sex, age = age,
    videoBgUrl = videoBgUrl, isVip = isVip, isOnline = isOnline, isBusy = isBusy, isNameAuth = isNameAuth,
    isHumanAuth = isHumanAuth, isMobileAuth = isMobileAuth, hasCoin = hasCoin, isFriend = isFriend,
    videoPrice = videoPrice, voicePrice = voicePrice, updateTime = updateTime
)

fun EUser.toTUser(): TUser = TUser(
    userId = id, avatarUrl = avatarUrl, nickname = nickname, comment = comment, sex = sex, age = age,
    videoBgUrl = videoBgUrl, isVip = isVip, isOnline = isOnline, isBusy = isBusy, hasCoin = hasCoin,
    isFriend = isFriend, isNameAuth = isNameAuth, isHumanAuth = isHumanAuth, isMobileAuth = isMobileAuth,
    videoPrice = videoPrice, voicePrice = voicePrice, updateTime = updateTime
)

/** A user as the IM server describes it, stamped with the time it was read. */
fun User.UserInfo.toEUser(updateTime: Long): EUser = EUser(
    id = userId, nickname = nickname, comment = comment.ifEmpty { null }, avatarUrl = avatarUrl,
    sex = when (sex) { 1L -> Gender.MALE; 2L -> Gender.FEMALE; else -> Gender.UNKNOWN }, age = age.toInt(),
    videoBgUrl = videoBackgroundUrl.ifEmpty { null }, isVip = isVip, isOnline = online, isBusy = isCalling,
    isNameAuth = isNameAuth, isHumanAuth = isHumanAuth, isMobileAuth = isMobileAuth, hasCoin = showCoinIcon,
    isFriend = isFriend, videoPrice = if (hasSettings()) settings.realVideoPrice.toInt() else -1,
    voicePrice = if (hasSettings()) settings.realVoicePrice.toInt() else -1, updateTime = updateTime
)

/** A stored user, or one known by id only. */
private suspend fun findUser(userId: Long): EUser =
    AppContainer.dataLayer?.store?.userService?.findUser(userId) ?: EUser(userId)

// ---- messages

/** A stored message with its users. */
suspend fun TMessage.tMessageToEntity(): EMessage = EMessage(
    id = primaryId, messageId = messageId, chatId = chatId, seq = seq, contentData = rawContent ?: ByteArray(0),
    type = type ?: MessageKind.Unknown, chatType = chatType ?: ChatType.WithUser,
    sendTime = (sendTime?.time ?: 0L) / 1000, sender = findUser(senderId), receiver = findUser(receiverId),
    isRevoke = isRevoke, isHide = isDelete, isRead = isRead, sendState = state ?: SendStatus.INIT, extraJson = extraInfo
)

/** A message as the server sent it; cold-start history counts as read. */
fun Session.Chat2Message.pbToEntityMessage(
    primaryId: Long,
    sender: EUser,
    receiver: EUser,
    read: Boolean,
    state: SendStatus
): EMessage = EMessage(
    id = primaryId, messageId = messageId, chatId = chatId, seq = seq, contentData = content.toByteArray(),
    type = MessageKind.Companion.fromCode(type),
    chatType = when (chatTypeValue) { 1 -> ChatType.WithUser; 2 -> ChatType.Group; else -> ChatType.Unknown },
    sendTime = sendTime, sender = sender, receiver = receiver, isRevoke = isRevoke, isHide = isHide,
    isRead = read || isRead, sendState = state
)

/** A message the server sent, with its users as stored (or known by id only). */
suspend fun Session.Chat2Message.loadPbMessage(): EMessage =
    pbToEntityMessage(0L, findUser(senderId), findUser(receiverId), senderId == getProviderValue(), SendStatus.FINISHED)

/** The message as it is sent to the server. */
fun EMessage.toChat2Message(): Session.Chat2Message = Session.Chat2Message.newBuilder()
    .setMessageId(messageId).setChatId(chatId)
    .setChatTypeValue(chatType.code).setSeq(seq).setSenderId(sender.id).setReceiverId(receiver.id)
    .setType(type.code).setContent(decodeContent()).setSendTime(sendTime)
    .setIsHide(isHide).setIsRevoke(isRevoke).setIsRead(isRead).build()

fun dumpMessage(message: EMessage?): String =
    if (message == null) "null" else "${message.type.name}[${message.id}/${message.messageId}] ${message.chatId}: " +
        "${message.sender.id}->${message.receiver.id} ${message.sendState.name}"

fun dumpUser(user: EUser?): String = if (user == null) "null" else "${user.nickname}[${user.id}]"

fun dumpChat(chat: EChat): String = "chat ${chat.chatId} with ${dumpUser(chat.user)} unread ${chat.unreadCount}"

fun Session.Chat2.dumpChat2(): String = "chat2 $chatId with ${user.nickname}[${user.userId}]"

// ---- sending

/** Sends a message through the send use case and logs the outcome. */
suspend fun sendAndLogResult(params: SendMessageUseCase.Params): Result<EMessage> {
    val result = ChatViewModelProviderK().execute(params)
    if (DebugFlags.verbose) {
        when (result) {
            is Result.Success -> Log.v("OKIM/MSG/SEND", "sent ${dumpMessage(result.value)}")
            is Result.Failure -> Log.v("OKIM/MSG/SEND", "send ${dumpMessage(params.message)} failed. ${result.failure.message}")
        }
    }
    return result
}

/** Sends a content to a chat as a new message from the current user. */
suspend fun sendChatMessage(chat: EChat, content: Session.Chat2MessageContent): Result<EMessage> =
    sendAndLogResult(SendMessageUseCase.Params(MessageRequests.createMessageFromContent(chat, content)))

/** Sends a message that is already built. */
suspend fun sendMessage(message: EMessage): Result<EMessage> = sendAndLogResult(SendMessageUseCase.Params(message))

/** Sends a message and answers the message as the server stored it. */
suspend fun sendAndCheckMessage(message: EMessage): Result<EMessage> =
    when (val response = IMManager.DEFAULT.getInstance().requestSuspending<Session.Chat2MessageSendResponse>(
        MessageBuilder<Session.Chat2MessageSendRequest>()
            .setData(Session.Chat2MessageSendRequest.newBuilder().setChatMessage(message.toChat2Message()).build())
            .setMessageType(packageTypeOf<Session.Chat2MessageSendRequest>().number).build()
    )) {
        is Result.Failure -> Result.Failure(response.failure)
        is Result.Success -> Result.Success(message.fromSendResponse(response.value))
    }
