@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import pb.Conversation
import pb.User
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.domain.entity.EUser

// Helpers of this package that callers name and no file held yet, each over the code that does the work.

/** A route table entry: the route's name and its spec (RouteTableBuilder's `routes.add(pairOf(name, spec))`). */
fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)

/** The IM command number of a request body class (`commandOf(X.class).getNumber()`). */
fun commandOf(clazz: Class<*>): pb.Default.PackageType = clazz.packageTypeOf()

/** The user who sent [message] (Java's spelling of getChatSendUser). */
fun chatSendUser(message: Conversation.ChatMessage): User.UserInfo = message.getChatSendUser()

/** The other user of [message] (the chat a tap on it opens). */
fun remoteUserInfo(message: Conversation.ChatMessage): User.UserInfo = message.getRemoteUser()
@JvmName("remoteUserInfoOf") fun Conversation.ChatMessage.remoteUserInfo(): User.UserInfo = getRemoteUser()
/** A call record of a video call (the record's tap calls again the same way). */
val Conversation.ChatMessage.isVideoCall: Boolean @JvmName("isVideoCallRecord") get() = content.call.isVideo

/** A copy of [this] message marked revoked (is_revoke), as the list shows it after a recall. */
fun Conversation.ChatMessage.markRevoked(): Conversation.ChatMessage = toBuilder().setIsRevoke(true).build()

/** The other user of a call message's chat. */
fun getChatPeer(message: EMessage): EUser = message.remoteUser

/** The name of a call message's status (for the log). */
fun getStatusName(message: EMessage): String = message.getCallStatus().name

/** The signed-in user's side of [message] (ChatMessageController: "the current user for own entries, otherwise the remote user"). */
fun getCurrentUser(message: EMessage): EUser = message.localUser()

/** Launches [block] in [scope] (the Java-shaped call `launchCoroutine(createCoroutineScope(Main)) { }`). */
fun launchCoroutine(scope: kotlinx.coroutines.CoroutineScope, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) = scope.launchCoroutine(block = block)

/** Opens the modal [path] with the arguments [setup] puts and waits for its result (null: closed without one). */
suspend fun <T> showModal(host: app.navigation.NavigationHost, path: String, setup: MutableMap<String, Any?>.() -> Unit = {}): T? =
    host.navigateForResult(path, setup = setup)

/** Opens [route] and waits for the number it answers (the earn-money type: 1 voice, 2 video; null: closed without one). */
suspend fun fetchIntValue(host: app.navigation.NavigationHost, route: String): Int? = host.navigateForResult(route)

/** The source the chat session's sends name ([app.chat.session.ChatSessionActions.source]), in its getter form. */
fun app.chat.session.ChatSessionActions.getSource(): String = source
