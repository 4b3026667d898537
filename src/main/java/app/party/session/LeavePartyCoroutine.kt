/*
 * Reports to the party view model that the user left a party, logs the outcome when the matching
 * debug flag is set, and hands the result back unchanged.
 */
package app.party.session

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.party.cache.PartyVM
import pub.fury.im.imsdk.session.party.PartyInfo
import kotlin.reflect.KProperty

/**
 * 上报离开房间，并按日志开关记录上报结果。
 */
class LeavePartyCoroutine(
    private val viewModelLazy: Lazy<PartyVM>,
    private val viewModelProperty: KProperty<*>,
    private val party: PartyInfo,
) {
    suspend operator fun invoke(): Result<*>? {
        // Reading the lazy value creates the view model on first access.
        val partyVm = viewModelLazy.value
        val result = partyVm.leaveParty(party.id)
        // Failures log at error level only under DebugEnabled, and successes log at verbose level
        // only under reportLogging, so the two flags act independently.
        if (result is Result.Failure) {
            if (DebugFlags.DebugEnabled) {
                "leave party[${party.id}] report failed: ${result.error.message}".let { msg -> Log.e("PartySessionVM/P", msg, null) }
            }
        }
        if (result is Result.Success) {
            if (DebugFlags.reportLogging) {
                "leave party[${party.id}] reported".let { msg -> Log.v("PartySessionVM/P", msg) }
            }
        }
        // The caller gets whatever leaveParty returned, whether it failed or succeeded.
        return result
    }
}
