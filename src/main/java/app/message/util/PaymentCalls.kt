@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import android.content.Context
import app.im.client.ImChatPresenter
import app.im.client.MessageBuilder
import app.im.core.CoreSession
import app.im.request.Response
import app.message.sender.CallCheckContext
import app.navigation.NavigationHost
import app.platform.profile.ProfileAware
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import pb.Conversation
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EUser
import app.net.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import app.result.Result
import pub.fury.lib.meta.Failure
import retrofit2.Call

/** [safeRequest] for a call that carries its own session id: runs [block]'s call and unwraps its envelope. */
suspend fun <T> asyncCoroutine(block: suspend () -> Call<ApiResponse<T>>): Result<T> = safeRequest { block() }

/** The failure as a result. */
@JvmName("failureAsResult")
fun toErrorResult(failure: Failure): Result<Nothing> = Result.Failure(failure)

/** Opens [pageId] with [args]; [listener] gets the page's result (null when it closes without one). */
fun navigateWithListener(host: NavigationHost, pageId: String, args: Map<String, Any?>?, listener: (Any?) -> Unit) =
    host.navigateWithCallback(pageId, args, callback = listener)

/** The values that are not null. */
fun <T, R : Any> Flow<T>.mapStateNotNull(transform: suspend (T) -> R?): Flow<R> = mapNotNull(transform)

/** For each value the flow [transform] makes, while [scope] lives; a new value replaces the flow of the one before. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.flatMapStateIn(scope: CoroutineScope, transform: suspend (T) -> Flow<R>): Flow<R> =
    flatMapLatest(transform).shareIn(scope, SharingStarted.WhileSubscribed())

/** Opens the "coinsCost" dialog ([uri]) with what [params] puts; true when the user goes on. */
suspend fun showCoinsCostDialog(host: NavigationHost, uri: String, params: MutableMap<String, Any?>.() -> Unit): Boolean? =
    host.navigateForResult(uri, setup = params)

/** Runs [block] in a scope of its own and answers its result. */
suspend fun <T> runScopedCoroutine(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

@JvmName("showFailureOf")
fun showFailure(failure: Failure, showToast: Boolean = false) = failure.reportFailure(showToast)

@JvmName("reportFailureOf")
fun reportFailure(failure: Failure, showToast: Boolean = false) = failure.reportFailure(showToast)

/** Opens the dialog route [uri] (e.g. "loading"). */
fun showLoadingDialog(host: NavigationHost, uri: String) = host.navigate(uri)

/** Closes every open route [uri]. */
fun closeTo(host: NavigationHost, uri: String) = host.filterRoutes { it.path == uri }

/** What a call to [user] costs a minute (video or voice; unknown = 0). */
fun selectPrice(user: EUser, video: Boolean): Int = (if (video) user.videoPrice else user.voicePrice).coerceAtLeast(0)

/** Sends the call message of [chat] in [scope] once [preCheck] allows it; [callback] gets the send's result. */
fun sendCallMessage(scope: CoroutineScope, context: Context, chat: EChat, preCheck: suspend CallCheckContext.() -> Boolean,
                    isVideo: Boolean, callback: ((Result<*>) -> Unit)?) =
    scope.launch { app.message.sender.sendCallMessage(preCheck, context, chat, isVideo, callback) }

/** The call request of the older chat: a CMT_Call message (normal status, [video]) to [chat]'s user, sent by [presenter]'s chat model. */
suspend fun requestCall(chat: Conversation.Chat, video: Boolean, presenter: ImChatPresenter): Result<Response<Conversation.ChatMessageSendResponse>> {
    val message = Conversation.ChatMessage.newBuilder().setSendTime(System.currentTimeMillis() / 1000).setChatId(chat.chatId)
        .setSenderId(if (chat.masterUserId > 0) chat.masterUserId else ProfileAware.provider.userId!!)
        .setSource(CoreSession.dependency.source).setReceiverId(chat.user.userId)
        .setReceiverType(Conversation.ChatReceiverType.CRT_User).setSenderType(Conversation.ChatSenderType.CST_User)
        .setType(Conversation.ChatMessageType.CMT_Call).setContent(Conversation.ChatMessageContent.newBuilder().setCall(
            Conversation.ChatCT_Call.newBuilder().setStatus(Conversation.ChatCallStatus.CallStatus_Normal).setIsVideo(video)))
    val request = MessageBuilder<Conversation.ChatMessageSendRequest>()
        .setData(Conversation.ChatMessageSendRequest.newBuilder().setChatMessage(message).build())
        .setMessageType(Conversation.ChatMessageSendRequest::class.java.packageTypeOf().number).build()
    return presenter.chatViewModel.sendMessageAsync(chat.chatId, chat.user.userId, request)
}
