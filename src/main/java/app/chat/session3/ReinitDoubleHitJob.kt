/*
 * Restarts a controller's hide timer: cancels any pending hide job, then launches one that signals
 * true, waits hideDelayMs, signals false and clears the combo state.
 */
package app.chat.session3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 重新初始化双倍命中协程任务。
 */
class ReinitDoubleHitJob(
    private val scope: CoroutineScope,
    private val controller: GiftDoubleHitController
) {
    fun run() {
        // Cancelling first keeps a single timer alive, so each new hit pushes the hide further
        // out.
        controller.hideJob?.cancel()
        controller.hideJob = null
        controller.hideJob = scope.launch {
            controller.eventListener?.invoke(true)
            delay(controller.hideDelayMs)
            controller.eventListener?.invoke(false)
            controller.comboCount = 0
            controller.currentCombo = null
            controller.hideJob?.cancel()
        }
    }
}
