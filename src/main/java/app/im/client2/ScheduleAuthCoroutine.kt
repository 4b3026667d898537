/*
 * Tries to authorize the manager's session until it succeeds, fails for good, or runs out of
 * attempts. Each pass first checks that the scope is still active. It returns at once if the
 * session is already authorized. It waits one second while disconnected or not logged in, and
 * otherwise calls runAuth. An AuthFailure hands control to onAuthFailure, and a returned userId
 * goes to onAuthSuccess. Any other failure, or a null userId, uses up one attempt and retries
 * after 500 ms.
 */
package app.im.client2

import android.util.Log
import app.debug.DebugFlags
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.message.util.unpack
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.common.error.AuthFailure
import pub.fury.im.imsdk.impl.AuthInfoProviderNullFailure
import pub.fury.im.imsdk.impl.SidEmptyFailure

class ScheduleAuthCoroutine(private val scope: CoroutineScope, private val `$manager`: ApiClientImpl) {
    suspend operator fun invoke() {
        var attempt = 1
        var trace = 0
        // Only failed runAuth calls raise attempt from its start of 1, so runAuth runs at most
        // twice; waiting for a connection or login costs no attempt and repeats until the scope is
        // cancelled.
        while (attempt < 3) {
            // trace counts every pass, waits included, so this warning fires on passes 100, 200
            // and so on.
            if (++trace % 100 == 0 && DebugFlags.traceAuthJob) {
                Log.w("OKIM/TCP/CM", "auth job running. $trace")
            }
            if (!scope.isActive) {
                return
            }
            when {
                !`$manager`.isConnected() -> delay(1000)
                `$manager`.isAuthorized() -> {
                    if (DebugFlags.traceAuth) {
                        Log.d("OKIM/TCP/CM", "already authorized")
                    }
                    return
                }
                !`$manager`.isLoggedIn() -> delay(1000)
                else -> {
                    val (failure, userId) = `$manager`.runAuth().unpack()
                    when {
                        failure != null -> {
                            // Failures for a null auth info provider or an empty sid are expected
                            // while setup is incomplete, so they are not logged.
                            if (failure !is AuthInfoProviderNullFailure && failure !is SidEmptyFailure && DebugFlags.logAuth) {
                                Log.i("OKIM/TCP/CM", failure.message ?: "auth failed at scheduleAuth [$attempt]")
                            }
                            // AuthFailure ends the retries at once instead of spending the
                            // remaining attempt.
                            if (failure is AuthFailure) {
                                `$manager`.onAuthFailure()
                                return
                            }
                            delay(500)
                            attempt++
                        }
                        userId == null -> {
                            if (DebugFlags.logAuth) {
                                Log.i("OKIM/TCP/CM", "auth failed, userId empty")
                            }
                            delay(500)
                            attempt++
                        }
                        else -> {
                            if (DebugFlags.logAuth) {
                                Log.i("OKIM/TCP/CM", "auth done userId = $userId [$attempt]")
                            }
                            `$manager`.onAuthSuccess(userId)
                            return
                        }
                    }
                }
            }
        }
        // Reached only after both attempts fail; the log shows which state kept auth from
        // finishing.
        if (DebugFlags.traceAuthJob) {
            Log.w("OKIM/TCP/CM", "try auth done, state: connect[${`$manager`.isConnected()}" +
                    "] login[${`$manager`.isLoggedIn()}" +
                    "] auth[${`$manager`.isAuthorized()}" +
                    "]")
        }
    }
}
