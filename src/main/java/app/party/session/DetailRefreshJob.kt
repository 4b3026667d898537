/*
 * Periodically refreshes the party detail through the view model by running PartyDetailRefresh,
 * waiting one interval before the first attempt. A failed refresh is only logged as a warning and
 * does not end the loop. The loop returns only when the scope is found inactive, which is checked
 * before each wait.
 */
package app.party.session

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.message.util.*
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.imsdk.session.party.PartyInfo

class DetailRefreshJob(
    private val vm: PartySessionVM,
    private val partyInfo: PartyInfo,
) {
    // Refreshes the party detail every 60 seconds while the scope stays active
    suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!isCoroutineActive(scope)) return
        // The first wait comes before any refresh, so nothing is fetched when the job starts.
        delay(60000L)
        while (true) {
            val result = vm.withImViewModelAsync(PartyDetailRefresh(vm, partyInfo))
            if (result is Result.Failure) {
                val failure = result.failure
                if (DebugFlags.warn) {
                    val TAG = "PartySessionVM/P"
                    val s = "refresh party detail failed, ${failure.message}"
                    Log.w(TAG, s)
                }
            }
            if (!isCoroutineActive(scope)) return
            delay(60000L)
        }
    }
}
