/*
 * Drains the controller's hit queue one entry at a time, with intervalMs between entries. Each
 * entry is reported to hitCallback with isFull set when it repeats the gift already displayed. An
 * empty queue reports that nothing is showing and clears currentGift.
 */
package app.chat.session3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SvgaShowDelayJob(
    private val controller: GiftDoubleHitController
) {
    operator fun invoke(scope: CoroutineScope) {
        // Cancelling first means that only one loop removes entries from the shared buffer.
        controller.showJob?.cancel()
        controller.showJob = null
        controller.showJob = scope.launch {
            while (controller.giftQueue.hits.size > 0) {
                ensureActive()
                val gift = controller.giftQueue.hits.removeFirstOrNull()
                val spec = gift?.giftSpec
                if (spec == null) {
                    break
                }
                // For a queue of A, A, B, the reports are A not full, A full, then B not full.
                if (spec.id == controller.currentGift?.id) {
                    controller.hitCallback?.invoke(true, spec, true)
                } else {
                    controller.currentGift = spec
                    controller.hitCallback?.invoke(true, spec, false)
                }
                delay(controller.intervalMs)
            }
            controller.hitCallback?.invoke(false, null, false)
            controller.currentGift = null
        }
    }
}
