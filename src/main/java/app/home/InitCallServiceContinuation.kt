/*
 * Passes the request's context, chat and video flag, plus the app context's navigation host, to
 * the payment manager's call check and returns its result.
 */
package app.home

import app.navigation.base.AppContext
import app.payment.PaymentManager
import app.message.sender.CallCheckContext

class InitCallServiceContinuation(
    private val request: CallCheckContext,
    private val payload: AppContext,
) {
    suspend fun run() = PaymentManager.instance.callCheck(request.context, payload.navigationHost,
        request.chat, request.isVideo)
}
