@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import pb.Session
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.domain.entity.EUser

// Call messages: a call is a chat message whose content is a Chat2CT_Call; the IM server gives it its room.

fun EMessage.getCallStatus(): Session.Chat2CallStatus = content.call.status

/** The user on this device's side of the message. */
fun EMessage.localUser(): EUser = if (isMe) sender else receiver

@JvmName("localUserOf")
fun localUser(message: EMessage): EUser = message.localUser()

@JvmName("getMessageSendUserOf")
fun getMessageSendUser(message: EMessage): EUser = message.sender


fun getRemoteUser(message: EMessage): EUser = message.remoteUser

/** A reverse call: the receiver of the message is the one who called (flag bit 2 of the call). */
fun EMessage.isReverseCallEntity(): Boolean = content.call.flag1 and 2L != 0L

@JvmName("isReverseCallEntityOf")
fun isReverseCallEntity(message: EMessage): Boolean = message.isReverseCallEntity()

/** Who started the call: the sender, or the receiver of a reverse call. */
fun getCallInitiator(message: EMessage): EUser = if (message.isReverseCallEntity()) message.receiver else message.sender

/** An auto-entered call (flag bit 1): the invited side connects without a tap. */
fun EMessage.isAutoEnter(): Boolean = content.call.flag1 and 1L != 0L

@JvmName("isAutoEnterOf")
fun isAutoEnter(message: EMessage): Boolean = message.isAutoEnter()

@JvmName("isVideoCallOf")
fun EMessage.isVideoCall(): Boolean = content.call.isVideo

fun roomId(message: EMessage): Long = message.content.call.roomId

/** Coins a minute of the call costs its caller: the callee's price (a price below 0 is none). */
fun EMessage.callPrice(): Int {
    val callee = if (getCallInitiator(this) == sender) receiver else sender
    return (if (content.call.isVideo) callee.videoPrice else callee.voicePrice).coerceAtLeast(0)
}

@JvmName("callPriceOf")
fun callPrice(message: EMessage): Int = message.callPrice()

/** A call message the call screens can run: a call with the room the IM server gave it. */
fun isValidCallMessage(message: EMessage): Boolean =
    message.type == app.chat.model.MessageKind.Call && message.content.hasCall() && message.content.call.roomId > 0

fun EMessage.validateMessage() {
    check(content.hasCall()) { "not a call message: $messageId" }
}

/** Takes down the incoming-call notification (tag "call"). */
fun android.content.Context.stopCallNotifications() {
    androidx.core.app.NotificationManagerCompat.from(this).cancel("call", CALL_NOTIFICATION_ID)
}

const val CALL_NOTIFICATION_ID = 0x3A11

/** The user's id under the name the call events read. */
val EUser.userId: Long get() = id

/** Two live data combined as the call service writes it: combineLiveData(a, b) { x, y -> }. */
@JvmName("combineLiveDataOf")
fun <A, B, R> combineLiveData(a: androidx.lifecycle.LiveData<A>, b: androidx.lifecycle.LiveData<B>, combine: (A?, B?) -> R): androidx.lifecycle.LiveData<R> =
    androidx.lifecycle.MediatorLiveData<R>().apply {
        addSource(a) { value = combine(it, b.value) }
        addSource(b) { value = combine(a.value, it) }
    }

/** The insets listener of the call screen (a Java Function3) applied to a view. */
fun android.view.View.applyWindowInsets(listener: app.call.state.InsetsPaddingListener) =
    applyWindowInsets { v, insets, padding -> listener.invoke(v, insets, padding) }

/** A duration of [unit]s (the call timer's form). */
fun Long.toDuration(unit: java.util.concurrent.TimeUnit): kotlin.time.Duration = encodeDuration(this, unit)

/** The running task of a coroutine as the call timer checks it. */
val kotlinx.coroutines.CoroutineScope.task: app.task.TaskRef
    get() = app.task.TaskRef(app.task.TaskStatus(java.util.concurrent.atomic.AtomicReference(
        if (coroutineContext[kotlinx.coroutines.Job]?.isActive != false) app.task.TaskState.RUNNING else app.task.TaskState.STOPPED)))

@JvmName("entityToUserInfoOf")
fun EUser.entityToUserInfo(): pub.fury.im.features.user.UserInfo = entityToUserInfo(this)

/** The sender of [message] as a user (the row's avatar click hands it on). */
fun getSenderInfo(message: EMessage): pub.fury.im.features.user.UserInfo = entityToUserInfo(message.sender)

/** Closes [modal] (through the router, as its dismiss does). */
fun hideModal(host: Any?, modal: app.navigation.dialog.BaseDialogFragment) = modal.dismiss()
