/*
 * Plays one gift in the call fragment's gift SVGA view and then keeps the caller waiting, so that
 * about one second passes before the next gift. run suspends on a cancellable continuation that
 * resumes with a wait in milliseconds. The wait is 1000 when animation is off, or when the gift
 * has no SVGA url and a static image is loaded instead. When an SVGA finishes, the wait is
 * whatever remains of one second after playback. Cancelling fades out the view and stops it.
 */
package app.call

import app.api.ViewIds
import app.common.SvgaHelper
import app.message.util.delay
import app.message.util.fadeIn
import app.message.util.fadeOut
import app.util.AppUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import pub.fury.platform.conf.GiftSpec

class GiftDoubleHitCoroutine(
    private val withAnimation: Boolean,
    private val gift: GiftSpec?,
    private val showSvga: Boolean,
    private val parent: CallFragment
) {
    suspend fun run() {
        // Resumes with the remaining time (ms) to wait before the next gift can be shown
        val remaining = suspendCancellableCoroutine<Long?> { cont ->

            cont.invokeOnCancellation {
                // On cancellation the view is faded out and its animation stopped, so no
                // half-played gift stays on screen.
                val svga = parent.findCachedView(ViewIds.giftSvgaImageView) as SVGAImageView?
                svga?.let {
                    fadeOut(it)
                }
                (parent.findCachedView(ViewIds.giftSvgaImageView) as SVGAImageView?)?.let {
                    it.stopAnimation()
                }
            }

            // This stays 0 unless the loader callback sets it. So when showSvga is true, elapsed
            // is the raw clock time and the wait computed in onFinished comes out as 0.
            var start = 0L
            // With animation off, any running gift is hidden and the caller still waits a full
            // second.
            if (!withAnimation) {
                (parent.findCachedView(ViewIds.giftSvgaImageView) as SVGAImageView?)?.let {
                    fadeOut(it)
                }
                (parent.findCachedView(ViewIds.giftSvgaImageView) as SVGAImageView?)?.let {
                    it.stopAnimation()
                }
                if (cont.isActive) cont.resume(1000L)
            } else {
                (parent.findCachedView(ViewIds.giftSvgaImageView) as SVGAImageView?)?.let {
                    fadeIn(it)
                }
                val url = gift?.svgaUrl
                val giftId = gift?.imageUrl
                val svga = parent.findCachedView(ViewIds.giftSvgaImageView) as SVGAImageView?
                svga?.let {
                    if (!url.isNullOrEmpty()) {
                        // A single loop, so onFinished() is reached once per gift.
                        it.setLoops(1)
                        if (!showSvga) {
                            SvgaHelper.getInstance().loadUrl(it, url,
                                callback = { start = System.currentTimeMillis() })
                        } else {
                            it.startAnimation()
                        }
                        it.setCallback(object : SVGACallback {
                            override fun onPause() {}
                            override fun onFinished() {
                                // Example: playback that began 400 ms ago gives elapsed 400 and a
                                // further wait of 600. A run of 1500 ms gives 0.
                                val elapsed = System.currentTimeMillis() - start
                                // This guard stops a second resume, which would throw, and skips
                                // resuming after cancellation.
                                if (cont.isActive) {
                                    cont.resume(
                                        if (elapsed < 1000L) 1000L - elapsed else 0L
                                    )
                                }
                            }
                            override fun onStep(frame: Int, percentage: Double) {}
                            override fun onRepeat() {}
                        })
                    } else {
                        // With no SVGA url, the gift's imageUrl is loaded as a static image and
                        // the fixed one-second wait applies.
                        AppUtils.getBinding(it).load(giftId).into(it)
                        if (cont.isActive) cont.resume(1000L)
                    }
                }
            }
        }
        // A zero wait from a long playback skips the delay, so the next gift can start at once.
        if (remaining != null && remaining > 0) {
            delay(remaining)
        }
    }
}
