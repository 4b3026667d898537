/*
 * Charges coins for a call through ProfileApi and reports the outcome to a suspend callback, which
 * each call of tryConsumeCoin invokes exactly once. Failed requests are retried with pauses that
 * grow by one second each time. Success, or failure code 60041 or 60106, ends the retries at once.
 * cancel stops only consumeJob, which callers assign.
 */
package pub.fury.im.features.conversation.session.call

import app.result.Result
import app.result.failure
import app.bridge.BridgeHolder
import app.emotion.ProfileApi
import app.message.util.toResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import pub.fury.im.common.error.ApiFailure
import pub.fury.im.common.error.AuthFailure
import pub.fury.im.common.error.ConnectionFailure
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.features.user.CallConsumeResp
import pub.fury.lib.meta.Failure

class BillingTask constructor(
    val message: EMessage,
    val onBilling: (BillingResult) -> Unit,
    val onBillingFail: (BillingFailure) -> Boolean,
) {

    var attempts: Int = 0
    var state = 0
    var consumeJob: Job? = null
    var billingJob: Job? = null

    val logTag = "OKIM/CALL/BILL"
    val tag: String get() = logTag

    /**
     * billingJob is left running here.
     */
    fun cancel() {
        consumeJob?.cancel()
    }

    data class BillingResult(
        val messageId: Long,
        val primaryId: Long,
        val resp: CallConsumeResp
    ) {
        val peerId: Long get() = primaryId
        val response: CallConsumeResp get() = resp
    }

    data class BillingFailure(val messageId: Long, val primaryId: Long, val failure: Failure) {
        val peerId: Long get() = primaryId
    }

    /**
     * Wraps the last failure when every attempt failed and isAsyncFetchSingle is 1.
     */
    data class BillingInitFailure(val cause: Failure) : Failure()

    data class BillingDuplicatedFailure(val index: Int) : Failure()


    suspend fun tryConsumeCoin(
        isAsyncFetchSingle: Int,
        prevBalance: String,
        orgMessageId: Long,
        globalSequence: Long,
        timestamp: Long,
        isReCharge: Boolean,
        callId: String,
        index: Int,
        delay: Int,
        cb: suspend (Result<CallConsumeResp>) -> Unit,
    ) {
        /**
         * An empty token reports AuthFailure without any network request.
         */
        val sid = BridgeHolder.bridge.getToken().orEmpty()
        if (sid.isEmpty()) {
            cb(AuthFailure("sid empty").toResult())
        } else {
            // Stays the reported result when delay is negative, since the loop then never runs.
            var result = ConnectionFailure().toResult<CallConsumeResp>()
            var syncFetchDepositException: Failure? = null
            if (delay >= 0) {
                // up to delay + 1 attempts, pausing i seconds after each failed one
                for (i in 0..delay) {
                    // stop waiting on success or on code 60107
                    result = withContext({ isSuccess() || code == 60107 }) {
                        ProfileApi.fetchInstance().callConsume(
                            sid,
                            orgMessageId,
                            timestamp,
                            globalSequence,
                            index,
                            isAsyncFetchSingle,
                            prevBalance,
                            System.currentTimeMillis() / 1000,
                            if (isReCharge) 1 else 0,
                            callId
                        )
                    }

                    // A null failure means success, which the else branch reports at once.
                    syncFetchDepositException = result.failure
                    if (syncFetchDepositException != null) {

                        // These two codes are reported unchanged, with no pause and no further
                        // attempt.
                        when {
                            syncFetchDepositException is ApiFailure && syncFetchDepositException.code == 60041 -> {
                                cb(result)
                                return
                            }
                            syncFetchDepositException is ApiFailure && syncFetchDepositException.code == 60106 -> {
                                cb(result)
                                return
                            }
                        }
                        // Here delay resolves to the coroutine function, not the Int parameter of
                        // the same name. With delay = 2 the pauses are 0, 1 and 2 s, so the last
                        // failed attempt still waits 2 s before falling through.
                        delay(1000 * i.toLong())
                    } else {
                        cb(result)
                        return
                    }
                }
            }

            // Only the failure from the final attempt is kept. With any other flag value it is
            // passed on unwrapped.
            if (syncFetchDepositException != null && isAsyncFetchSingle == 1) {
                cb(BillingInitFailure(syncFetchDepositException!!).toResult())
                return
            }

            cb(result)
        }
    }
}

