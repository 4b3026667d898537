/*
 * Turns the phone auth helper's callback-based login token request into one suspending call.
 */
package app.login

import android.content.Context
import core.base.auth.phone.AuthCallbackContinuation
import core.base.auth.phone.AuthListenerAdapter
import core.base.auth.phone.PhoneAuthManager
import kotlinx.coroutines.suspendCancellableCoroutine

private class MobAuthQuickContinuation2(private val context: Context) {
    suspend operator fun invoke(): Any? = suspendCancellableCoroutine {
        PhoneAuthManager.authHelper.run {
            // The listener is registered before getLoginToken so that the token callback can
            // resume this coroutine.
            setAuthListener(AuthListenerAdapter(AuthCallbackContinuation(it)))
            getLoginToken(context, 30000)
        }
    }
}
