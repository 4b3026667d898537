/*
 * Receives call messages from a message repository and drops any that do not involve the current
 * user, lack a positive id, are invalid or are hidden. It looks up any stored copy of each
 * remaining message and passes the message on unless the stored copy has a higher status. Dispatch
 * offers the message to the listeners in CallManager.listeners in order. If none accepts it, the
 * message either gets a Busy status sent back or goes to CallManager.callback. register fills the
 * listener list and attaches the repository listener, so dispatch has handlers only after it has
 * run.
 */
package app.call.billing

import android.app.Application
import android.util.Log
import app.im.AppContainer
import app.bridge.BridgeHolder
import app.call.route.impl.DefaultCallNotifyFilter
import app.chat.MessageRepoImpl
import app.chat.model.MessageKind
import app.debug.DebugFlags
import app.domain.usecase.ChatService
import app.im.client.Threads
import app.message.sender.ChatViewModel
import app.message.service.FindMessageBySeqContinuation
import app.message.util.collectSuspended
import kotlinx.coroutines.SupervisorJob
import app.message.util.getCallStatus
import app.message.util.isValidCallMessage
import app.message.util.launchCoroutine
import app.message.util.notReadyResult
import app.message.util.reportFailure
import app.message.util.showTip
import app.message.util.toErrorResult
import app.result.Result
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import pb.Session.Chat2CallStatus
import pub.fury.im.domain.entity.EMessage
import pub.fury.lib.meta.Failure
import kotlin.coroutines.CoroutineContext

object CallViewModel : CoroutineScope {
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
     * children.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(
            Threads.singleDispatcher + SupervisorJob(),
        )

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Acts only on messages of kind Call whose content carries a call; anything else is ignored
     * silently. An invalid call message is still dispatched, and is only logged when debugging is
     * on.
     */
    private fun dispatchCallMessage(message: EMessage) {
        val manager = CallManager
        val context: Application = Utils.getApp()
        if (message.type == MessageKind.Call && message.content.hasCall()) {
            if (!isValidCallMessage(message) && DebugFlags.enabled) {
                Log.e("OKIM/CALL", "INVALID CALL MESSAGE\n$message", null)
            }
            // Read once per message, and used only when no listener accepts the message.
            val isBillingAvailable = manager.canStartBilling()
            if (CallManager.listeners.isNotEmpty()) {
                val filter =
                    CallManager.listeners.firstOrNull { it.accept(context, message) }
                if (filter == null) {
                    if (!isBillingAvailable) {
                        val status = Chat2CallStatus.Chat2CallStatus_Busy
                        val callStatus = message.content.call.statusValue
                        // Status values above 2 get no reply. For example, a value of 3 returns
                        // here, while values 0 to 2 get a Busy status sent back.
                        if (callStatus > 2) {
                            return
                        }
                        Log.e("OKIM/CALL", "cancel call request ${describeMessage(message)}")
                        // The Busy reply is sent in a separate coroutine with an empty reason, so
                        // this function returns before the reply completes.
                        launchCoroutine {
                            syncCallStatus(message, status, "")
                        }
                        return
                    }
                    if (DebugFlags.warnEnabled) {
                        "no handler can handle this call m:${message.messageId} p:${message.id} from ${message.chatId}, status = ${message.content.call.status}".also {
                            Log.w("OKIM/CALL", it)
                        }
                    }
                    // Billing is available and no listener accepted the message; if callback is
                    // null, the message goes no further after the warning.
                    CallManager.callback?.accept(context, message)
                    return
                }
                if (filter !is DefaultCallNotifyFilter && DebugFlags.debugLogEnabled) {
                    "call m:${message.messageId} p:${message.id} from ${message.chatId}, status = ${message.content.call.status} handled by ${filter::class.java.simpleName}".also {
                        Log.d("OKIM/CALL", it)
                    }
                }
                return
            }
            // Reached only while the listener list is empty, which is the state before register
            // has run.
            showTip("EMPTY CALL HANDLER")
        }
    }

    /** Call messages of the IM (new and updated) reach the call-message filters: stale ones, then the call handler. */
    fun register(repository: MessageRepoImpl) {
        // Locking the list keeps concurrent register calls from both seeing it empty and adding
        // the two default listeners twice.
        synchronized(CallManager.listeners) {
            if (CallManager.listeners.isEmpty()) {
                CallManager.listeners.add(DefaultCallNotifyFilter.INSTANCE)
                CallManager.listeners.add(app.call.CallStatusHandler.instance)
            }
        }
        // While a call runs, billing for another cannot start: its messages go to the running call.
        if (CallManager.callCheck == null) CallManager.callCheck = { CallManager2.isCallActive() }
        repository.addMessageListener(onNewMessage)
    }

    /**
     * Held in a field so the same function instance is handed to the repository on every register
     * call.
     */
    private val onNewMessage: (EMessage) -> Unit = { onCallMessageReceived(it) }

    // Looks up the local copy of a call message that involves the current user
    // and dispatches the new one unless the local copy has a higher status.
    private fun onCallMessageReceived(message: EMessage) {
        // Messages in which the current user is neither sender nor receiver are ignored.
        val userId = BridgeHolder.bridge.getUserId()
        if (userId != message.sender.userId && userId != message.receiver.userId) {
            return
        }
        // At least one of the local id or the server messageId must be positive for the message to
        // be looked up.
        if (message.id <= 0L && message.messageId <= 0L) {
            return
        }
        if (!isValidCallMessage(message) || message.isHide) {
            return
        }
        launchCoroutine {
            // The local id takes priority; the chatId and messageId pair is used only when the
            // local id is not positive.
            val oldMessageResult = when {
                message.id > 0L -> AppContainer.messageRepository()
                    .getMessage(message.id)

                message.messageId > 0L -> AppContainer.messageRepository()
                    .markMessageRead(message.chatId, message.messageId)

                message.seq > 0L -> {
                    val repository = AppContainer.messageRepository() as MessageRepoImpl
                    if (!repository.isReady()) {
                        notReadyResult()
                    } else {
                        collectSuspended(
                            FindMessageBySeqContinuation(
                                repository.messageService,
                                message.chatId,
                                message.seq,
                            ),
                        )
                    }
                }

                else -> Failure("unknown failure of message query: $message").toErrorResult()
            }
            // A null here, whatever the cause, makes the message count as a new call, which is
            // dispatched at once.
            val oldMessage = oldMessageResult.getOrNull()
            if (oldMessage == null) {
                if (DebugFlags.infoEnabled) {
                    "new call incoming, notify it ${describeMessage(message)}".also {
                        Log.i("OKIM/CALL", it)
                    }
                }
                dispatchCallMessage(message)
                return@launchCoroutine
            }
            if (DebugFlags.DebugEnabled) {
                "old call message queried: $oldMessage".also {
                    Log.e("OKIM/CALL", it, null)
                }
            }
            // Only a strictly higher stored status blocks the message, so an equal status is
            // dispatched again. For example, stored 3 against new 1 is ignored, while stored 1
            // against new 3 proceeds.
            if (oldMessage.getCallStatus().number > message.getCallStatus().number) {
                "has high status (local:${oldMessage.content.call.status} new:${message.content.call.status}) , ignore this call message ${describeMessage(
                    message
                )}".also {
                    if (DebugFlags.infoEnabled) {
                        Log.i("OKIM/CALL", it)
                    }
                }
                return@launchCoroutine
            }
            if (DebugFlags.infoEnabled) {
                "notify call request ${describeMessage(message)} status=${message.content.call.status}".also {
                    Log.i("OKIM/CALL", it)
                }
            }
            dispatchCallMessage(message)
        }
    }

    /**
     * Builds a log key. For example, chatId 7, messageId 0 and id 42 give "7_m:0_p:42".
     */
    fun describeMessage(message: EMessage): String =
        "${message.chatId}_m:${message.messageId}_p:${message.id}"


    /**
     * Sends a CallStatusRequest through the chat service. Both outcomes are discarded, so callers
     * cannot tell whether the update succeeded.
     */
    suspend fun syncCallStatus(
        message: EMessage,
        status: Chat2CallStatus,
        reason: String,
    ) {
        when (val result = ChatViewModel.chatService
            .execute(ChatService.Request.CallStatusRequest(message, status, reason))) {
            is Result.Success -> {}
            is Result.Failure -> {}
        }
    }

    /**
     * Reads the stored message by local id and sends the new status only when the message exists
     * and its status number is 2 or lower. A missing message or a higher status stops with a
     * warning, and a repository failure is passed to reportFailure.
     */
    suspend fun updateCallStatus(
        messageId: Long,
        status: Chat2CallStatus,
        reason: String,
    ) {
        when (val old = AppContainer.messageRepository()
            .getMessage(messageId)) {
            is Result.Success -> {
                val message = old.data
                if (message == null) {
                    if (DebugFlags.warnEnabled) {
                        Log.w("OKIM/CALL", "try update call $messageId status to ${status.name} because $reason failed. id error")
                    }
                    return@updateCallStatus
                }
                val call = message.content.call
                // Uses the same cutoff as dispatch: a stored status number of 3 or more is never
                // overwritten here.
                if (call.status.number > 2) {
                    if (DebugFlags.warnEnabled) {
                        Log.w("OKIM/CALL", "try update call $messageId status to ${status.name} because $reason failed. status error: local=${call.status.name}")
                    }
                    return@updateCallStatus
                }
                Log.e("OKIM/CALL", "update call status ${describeMessage(message)} to $status because $reason")
                syncCallStatus(message, status, reason)
            }
            is Result.Failure -> old.failure.reportFailure()
        }
    }
}
