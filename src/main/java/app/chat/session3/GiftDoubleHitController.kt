/*
 * Queues incoming gift hits for display and counts a combo of repeated sends of the same gift. The
 * two entry points, onNewGiftCome and stopAllAndClear, each run on a dispatcher with a parallelism
 * of one. onNewGiftCome adds to a bounded buffer and starts the SvgaShowDelayJob playback loop
 * when none is active. For hittable gifts it also updates the combo count and notifies the
 * listeners. doubleHit resends lastGift through sendGift and feeds it back as a hittable hit,
 * while stopAllAndClear cancels both jobs and resets all state.
 */
package app.chat.session3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import pub.fury.platform.conf.GiftSpec

class GiftDoubleHitController {
    internal var hitCallback: (suspend (canAppear: Boolean, data: GiftSpec?, isFull: Boolean) -> Unit)? =
        null

    var hideJob: Job? = null
    var showJob: Job? = null
    /**
     * The default listener posts onShow or onHide to the main dispatcher, so the button callbacks
     * run on Main whatever thread reports the change.
     */
    var stateListener: ((Boolean) -> Unit)? = { shown -> GlobalScope.launch(Dispatchers.Main) { (if (shown) onShow else onHide)?.invoke() } }

    var comboListener: ((giftSpec: GiftSpec, hitCount: Int) -> Unit)? = null
    var lastGift: GiftSpec? = null
    var currentGift: GiftSpec? = null
    var comboCount = 0
    val showDurationMs = 5000L

    /**
     * The pause between queued hits in the playback loop, so five queued hits take at least one
     * second to play.
     */
    internal val intervalMs = 200L

    // One hit at a time: the queue and combo state are only touched from this dispatcher
    private val hitDispatcher = Dispatchers.Default.limitedParallelism(1)

    internal val giftQueue = DoubleHitBuffer()

    // The names ReinitDoubleHitJob and UserPage use
    var eventListener get() = stateListener
        set(value) { stateListener = value }
    val hideDelayMs get() = showDurationMs
    var currentCombo get() = lastGift
        set(value) { lastGift = value }
    /** Sends [GiftSpec] x count once more (the page's request); onShow/onHide: the double-hit button's state. */
    var sendGift: (suspend (GiftSpec, Int) -> Unit)? = null
    var onShow: (() -> Unit)? = null
    var onHide: (() -> Unit)? = null

    /** The double-hit button: the last gift once more. */
    suspend fun doubleHit() {
        // This is a no-op before any hittable gift arrives, or after stopAllAndClear clears
        // lastGift.
        val gift = lastGift ?: return
        sendGift?.invoke(gift, 1)
        // canHit is true, so the resend extends the combo: a comboCount of 3 on the same gift
        // becomes 4.
        onNewGiftCome(gift, 1, true)
    }

    suspend fun stopAllAndClear(): Unit = withContext(hitDispatcher) {
        hideJob?.cancel()
        showJob?.cancel()
        comboCount = 0
        lastGift = null
        currentGift = null
        giftQueue.hits.clear()
        stateListener?.invoke(false)
        hitCallback?.invoke(false, null, false)

    }

    suspend fun onNewGiftCome(giftSpec: GiftSpec, reqCount: Int, canHit: Boolean): Unit =
        withContext(hitDispatcher) {
            // Drop the oldest queued hit once the buffer is full
            if (giftQueue.hits.size >= giftQueue.maxSize) {
                // If maxSize were 3 and three hits were queued, the oldest is removed before the
                // add, so the size stays at 3.
                giftQueue.hits.removeAt(0)
            }
            giftQueue.hits.add(GiftDoubleHitModel(giftSpec, canHit))
            // Only one loop drains the shared buffer; a running loop picks up the new entry
            // itself.
            if (showJob?.isActive != true) {
                async {
                    withContext(hitDispatcher) {
                        SvgaShowDelayJob(this@GiftDoubleHitController)(this)
                    }
                }
            }
            // Hits that cannot be double-hit are shown but leave the combo untouched.
            if (!canHit) return@withContext
            if (comboCount == 0) {
                lastGift = giftSpec
            }
            // For example, sends of the same gift with counts 2 and then 3 give a comboCount of 5,
            // and a different gift restarts the count at its own reqCount.
            if (giftSpec.id == lastGift?.id) {
                comboCount += reqCount
            } else {
                lastGift = giftSpec
                comboCount = reqCount
            }
            comboListener?.invoke(giftSpec, comboCount)
            async {
                withContext(hitDispatcher) {
                    ReinitDoubleHitJob(this, this@GiftDoubleHitController).run()
                }
            }
            stateListener?.invoke(true)
        }
}
