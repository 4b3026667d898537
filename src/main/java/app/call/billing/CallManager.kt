/*
 * Holds process-wide call and billing state and runs the repeating coin charge for the current
 * call. canStartBilling reads the billingStopped and callEnded flags and the callCheck hook
 * together. start builds a BillingTask whose callbacks are filtered against CallSession's pending
 * message. A looping coroutine then launches one charge per cycle on the IO dispatcher and passes
 * each reply back through the task's success and failure handlers. Only one task is kept in
 * currentTask, and each start cancels and replaces the previous one.
 */
package app.call.billing

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.message.sender.CallCheckContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.features.conversation.session.call.BillingTask
import pub.fury.im.features.user.CallConsumeResp
import pub.fury.lib.meta.Failure
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

object CallManager {
    /** Java and Kotlin callers' spelling of the object. */
    @JvmField
    val instance = this

    /**
     * Together with callEnded, this is checked by canStartBilling, and either flag being true
     * blocks a new billing start.
     */
    var billingStopped = AtomicBoolean(false)
    var callEnded = AtomicBoolean(false)
    val listeners = mutableListOf<OnCallFinish>()
    /**
     * The LiveData holds true until something sets it.
     */
    val callState = MutableLiveData<Boolean>(true)
    var callFinishListener: OnCallFinish? = null
    /**
     * This is an alias over callFinishListener, so reading or writing either touches the same
     * field.
     */
    var callback: OnCallFinish?
        get() = callFinishListener
        set(value) {
            callFinishListener = value
        }
    /**
     * If this hook returns true, canStartBilling refuses to start billing; null or false lets it
     * go ahead.
     */
    var callCheck: (() -> Boolean)? = null
    var checkCallHandler: (suspend (CallCheckContext) -> Boolean)? = null

    /**
     * With no handler installed, the check passes as true.
     */
    suspend fun checkCall(ctx: CallCheckContext): Boolean = checkCallHandler?.invoke(ctx) ?: true

    /**
     * Locking on the object makes the three checks one step against any other code that locks
     * CallManager.
     */
    fun canStartBilling(): Boolean {
        synchronized(CallManager) {
            if (billingStopped.get()) return false
            if (callEnded.get()) return false
            if (CallManager.callCheck?.invoke() == true) return false
            return true
        }
    }

    /**
     * Only the latest task is kept here, and start cancels it before replacing it.
     */
    private var currentTask: BillingTask? = null

    // The billing state as the call service (RtcFGService) keeps it.
    val billingRunning = AtomicBoolean(false)
    val billingPaused = AtomicBoolean(false)
    var billingTask: BillingTask?
        get() = currentTask
        set(value) {
            currentTask = value
        }

    fun startBillingTask(message: EMessage, onSuccess: (CallConsumeResp) -> Unit, onFailure: (Failure) -> Boolean) =
        start(message, onSuccess, onFailure)

    /**
     * Used only in warning logs, to show which call, if any, is live when a late billing result
     * arrives.
     */
    private val describeCall: String
        get() = buildString {
            if (!CallSession.isCallActive()) append("not in call")
            else append("call mid:").append(CallSession.pendingMessage?.messageId).append(" pid:")
                .append(CallSession.pendingMessage?.id)
        }

    fun start(message: EMessage, onSuccess: (CallConsumeResp) -> Unit, onFailure: (Failure) -> Boolean) {
        // Cancelling first keeps two charge loops from running side by side in this manager.
        currentTask?.cancel()
        val task = BillingTask(message, onSuccess@{
            // A result whose peer id no longer matches the pending call message is dropped, so a
            // late charge reply cannot act on a newer or ended call.
            if (!CallSession.isCallActive() || it.peerId != CallSession.pendingMessage?.id) {
                if (DebugFlags.callWarnLog) Log.w("OKIM/CALL", "on billing for message m:${it.messageId} p:${it.peerId} done. but call session finished already. current $describeCall")
                return@onSuccess
            }
            onSuccess(it.response)
        }, onFailure@{
            if (!CallSession.isCallActive() || it.peerId != CallSession.pendingMessage?.id) {
                if (DebugFlags.callWarnLog) Log.w("OKIM/CALL", "on billing for message m:${it.messageId} p:${it.peerId} failed. but call session finished already. current $describeCall")
                // Returning true for a stale call tells the loop to stop billing.
                return@onFailure true
            }
            return@onFailure onFailure(it.failure)
        })
        val call = task.message.content.call
        val chatId = task.message.chatId
        val roomId = call.roomId
        val peerId = task.message.id
        val messageId = task.message.messageId
        val isVideo = call.isVideo
        val source = call.source
        // attempts later carries the callId from the last successful charge into the next
        // tryConsumeCoin call.
        task.attempts = 0
        task.state = 0
        // Launches one charge per cycle until the scope is cancelled or a failure handler asks to stop
        task.consumeJob = CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            if (DebugFlags.billingLog) Log.i(task.tag, "on billing coroutine started $this")
            while (isActive) {
                if (DebugFlags.billingLog) Log.i(task.tag, "launch billing task ${++task.state} times")
                // If the previous cycle's charge is still in flight, it is reported as a
                // duplicated failure, and a true answer from the handler cancels the task and ends
                // the loop.
                if (task.billingJob?.isActive == true) {
                    val e = task.onBillingFail(
                        BillingTask.BillingFailure(
                            messageId, peerId, BillingTask.BillingDuplicatedFailure(task.state)
                        )
                    )
                    if (e) {
                        task.cancel()
                        break
                    }
                }
                // When state is 1, this cycle waits 5 s before charging and then 55 s below. The
                // first two charges therefore land about 5 s and 60 s after launch, and later
                // cycles wait a flat 60 s.
                if (task.state == 1) {
                    delay(5 * 1000)
                }
                // Rechecked after the wait so a task cancelled during it does not start another
                // charge.
                if (!isActive) {
                    break
                }
                // NonCancellable keeps an in-flight charge running until its reply arrives, even
                // if consumeJob is cancelled.
                task.billingJob = CoroutineScope(NonCancellable).launch(Dispatchers.IO) {
                    val startTime = System.currentTimeMillis()
                    // Each charge is sent with a fresh random UUID string.
                    task.tryConsumeCoin(task.state, UUID.randomUUID().toString(), chatId, messageId, roomId, isVideo, source, task.attempts, 2) {
                        when (it) {
                            is Result.Failure -> {
                                val f = task.onBillingFail(
                                    BillingTask.BillingFailure(
                                        messageId, peerId, it.failure
                                    )
                                )
                                // A true answer from the failure handler cancels the whole task,
                                // so no later cycles run.
                                if (f) {
                                    task.cancel()
                                }
                            }

                            is Result.Success -> {
                                it.value.run {
                                    Log.i(task.tag, "billing done. coin cost:=${it.value.coin} left:=${it.value.coinAmount}")
                                    task.onBilling(BillingTask.BillingResult(messageId, peerId, it.value))
                                    // The callId from this reply becomes the attempts argument of
                                    // the next charge.
                                    task.attempts = it.value.callId
                                    // The time left to a full minute is only logged, since the
                                    // loop's delays set the pace. For example, a charge taking 2 s
                                    // logs 58 secs.
                                    val d = max(0L, 60 * 1000 - (System.currentTimeMillis() - startTime))
                                    if (DebugFlags.billingLog) Log.i(task.tag, "next billing time: ${d / 1000} secs")
                                }
                            }

                            else -> {}
                        }
                    }
                }
                if (task.state == 1) {
                    delay(55 * 1000)
                } else {
                    delay(60 * 1000)
                }
            }
        }
        // The task is stored after its loop is launched, and billingTask returns it from then on.
        currentTask = task
        Log.i("OKIM/CALL", "on billing start, cancel exist billing job: $currentTask")
    }
}
