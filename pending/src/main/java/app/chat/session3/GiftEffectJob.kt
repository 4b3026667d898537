/*
 * Shows a gift effect in the page's gift container, suspends until it ends, then waits out what is
 * left of a one-second minimum. run suspends on a cancellable continuation and takes one of three
 * paths. If the job is not visible, it hides the effect. If the gift has no SVGA URL, it shows the
 * static image. Otherwise it plays the SVGA once, and GiftPlayCallback resumes with the leftover
 * time. The resumed value feeds a final delay.
 */
package app.chat.session3

import android.widget.FrameLayout
import com.garrerix.android.R
import app.common.SvgaHelper
import app.message.util.fadeIn
import app.message.util.fadeOut
import app.message.util.isCoroutineActive
import app.util.AppUtils
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import pub.fury.platform.conf.GiftSpec
import kotlin.coroutines.resume

/**
 * 礼物特效初始化与展示协程任务。
 */
class GiftEffectJob(
    private val isVisible: Boolean,
    private val currentGift: GiftSpec?,
    private val isLoaded: Boolean,
    private val page: ChatSessionPage
) {
    /**
     * SVGA 加载完成时记录播放开始时间。
     */
    private class GiftStartTimeRecorder : (Any?) -> Unit {
        /**
         * Stays 0 until invoke runs; GiftPlayCallback measures elapsed playback from this value.
         */
        var startTimeMs: Long = 0L
            private set

        /**
         * The loaded item is ignored; only the wall-clock time of the call is kept.
         */
        override fun invoke(videoItem: Any?) {
            startTimeMs = System.currentTimeMillis()
        }
    }

    /**
     * 特效播放结束时恢复协程，不足 1 秒的部分作为剩余等待时间。
     */
    private class GiftPlayCallback(
        private val startTimeRecorder: GiftStartTimeRecorder,
        private val continuation: CancellableContinuation<Long?>,
        private val page: ChatSessionPage
    ) : com.opensource.svgaplayer.SVGACallback {
        override fun onFinished() {
            // Counts from the recorded start; if invoke never ran, the start is 0, so this is the
            // full epoch time and lands in the resume(0) branch.
            val duration = System.currentTimeMillis() - startTimeRecorder.startTimeMs
            // When the page or the continuation is no longer active it is not resumed here.
            if (page.isActive && continuation.isActive) {
                // Pads short playback to one second: a 400 ms play resumes with 600, which run
                // then passes to delay.
                if (duration < 1000L) {
                    continuation.resume(1000L - duration)
                } else {
                    continuation.resume(0L)
                }
            }
        }

        override fun onPause() = Unit

        override fun onStep(i: Int, d: Double) = Unit

        override fun onRepeat() = Unit
    }

    suspend fun run() {
        val startTimeRecorder = GiftStartTimeRecorder()
        val delayTime: Long? = suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation {
                var frameLayout = page.view?.findViewById<FrameLayout>(R.id.giftEffectContainer)
                frameLayout?.let { fadeOut(it) }

                var sVGAImageView = page.view?.findViewById<SVGAImageView>(R.id.giftSvgaImageView)
                sVGAImageView?.stopAnimation()
            }

            // Hidden case: undoes any shown effect and resumes with a full one-second wait.
            if (!isVisible) {
                var frameLayout = page.view?.findViewById<FrameLayout>(R.id.giftEffectContainer)
                frameLayout?.let { fadeOut(it) }

                var sVGAImageView = page.view?.findViewById<SVGAImageView>(R.id.giftSvgaImageView)
                sVGAImageView?.stopAnimation()

                if (continuation.isActive) {
                    continuation.resume(1000L)
                }
                return@suspendCancellableCoroutine
            }

            var frameLayout = page.view?.findViewById<FrameLayout>(R.id.giftEffectContainer)
            frameLayout?.let { fadeIn(it) }

            val effectUrl: String? = currentGift?.svgaUrl
            val staticUrl: String? = currentGift?.imageUrl

            val sVGAImageView = page.view?.findViewById<SVGAImageView>(R.id.giftSvgaImageView)
            if (sVGAImageView == null) return@suspendCancellableCoroutine

            // No SVGA URL: Glide loads the static image URL into the same view and the wait is a
            // flat second, resumed only while the page is active.
            if (effectUrl.isNullOrEmpty()) {
                AppUtils.getGlideRequestManager(sVGAImageView).load(staticUrl).into(sVGAImageView)
                if (page.isActive) {
                    continuation.resume(1000L)
                }
            } else {
                sVGAImageView.setLoops(1)
                // An already loaded item starts directly; otherwise SvgaHelper loads the URL and
                // gets the recorder, so only that path can set a nonzero start time.
                if (isLoaded) {
                    sVGAImageView.startAnimation()
                } else {
                    SvgaHelper.loadUrl(sVGAImageView, effectUrl, startTimeRecorder)
                }
                // Playback's end resumes the continuation through this callback with the leftover
                // time.
                sVGAImageView.setCallback(GiftPlayCallback(startTimeRecorder, continuation, page))
            }
        }

        // Null, zero and negative results skip the wait; the hidden and static cases always delay
        // 1000 ms.
        if (delayTime != null && delayTime > 0) {
            delay(delayTime)
        }
    }
}
