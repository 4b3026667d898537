package app.recharge.block

import android.widget.TextView
import app.api.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The offer's countdown of [RechargeBlockDialog]: shows the seconds left each second; at 0 the offer is given up. */
class CountdownCoroutine(
    private val dialog: RechargeBlockDialog,
    private val seconds: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (left in seconds downTo 1) {
            (dialog.findViewCached(ViewIds.countDownTextView) as? TextView)?.text = String.format("%02d:%02d", left / 60, left % 60)
            delay(1000)
        }
        RechargeBlockDialog.setResultFor(dialog, false)
    }
}
