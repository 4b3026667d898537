/*
 * Plays a gift effect in the page's gift container and suspends until it ends, plus any time left
 * to reach one second. With autoHide off, it fades the container out, stops the animation and
 * waits 1000 ms. Without an SVGA url, it loads the collection image and waits 1000 ms. Otherwise
 * it plays the SVGA once and resumes when the animation finishes. Cancellation fades the container
 * out and stops the animation.
 */
package app.chat.session4

import android.widget.FrameLayout
import com.garrerix.android.R
import app.common.SvgaHelper
import app.util.AppUtils
import com.garrerix.android.util.ChatUtil
import app.message.util.fadeIn
import app.message.util.fadeOut
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import pub.fury.platform.conf.GiftSpec
import kotlin.coroutines.resume

internal suspend fun Chat2SessionPage.gift(
    autoHide: Boolean,
    giftSpec: GiftSpec?,
    hideAlways: Boolean,
) {
    // Resumes with the number of milliseconds still to wait, which the delay after this block
    // applies.
    val gHideDuration = suspendCancellableCoroutine<Long?> { continuation: CancellableContinuation<Long?> ->
        var startTime = 0L;

        // If cancelled, the container is still faded out and stopAnimation() is called on the image view.
        continuation.invokeOnCancellation {
            view?.findViewById<FrameLayout?>(R.id.giftEffectContainer)?.fadeOut()
            val svgaImageView = view?.findViewById<SVGAImageView>(R.id.giftSvgaImageView)
            svgaImageView?.stopAnimation();
        }

        if (!autoHide) {
            view?.findViewById<FrameLayout?>(R.id.giftEffectContainer)
                ?.fadeOut()
            val svgaImageView = view?.findViewById<SVGAImageView>(R.id.giftSvgaImageView)
            svgaImageView?.stopAnimation()
            if (continuation.isActive) {
                continuation.resume(1000L)
            }
            return@suspendCancellableCoroutine
        }

        view?.findViewById<FrameLayout?>(R.id.giftEffectContainer)
            ?.fadeIn()

        val gSvgaAnimUrl = giftSpec?.gifUrl
        val gPngUrl = giftSpec?.collectionUrl
        // Used only by the static-image branch below.
        var playTime = 1000L
        val svgaImageView = view?.findViewById<SVGAImageView>(R.id.giftSvgaImageView)
        if (svgaImageView != null) {
            if (gSvgaAnimUrl.isNullOrEmpty()) {
                AppUtils.with(svgaImageView)
                    .load(gPngUrl)
                    .into(svgaImageView)
                if (ChatUtil.isCoroutineActive(this@gift)) {
                    continuation.resume(playTime)
                }
            } else {
                svgaImageView.setLoops(1);
                // With hideAlways set, the view restarts the animation it already holds instead of
                // loading gSvgaAnimUrl.
                if (hideAlways) {
                    svgaImageView.startAnimation()
                } else {
                    SvgaHelper.loadUrl(SvgaHelper.instance, svgaImageView,
                        gSvgaAnimUrl,
                        fun(_: Any?) {
                            // startTime changes only when SvgaHelper invokes this callback.
                            // Otherwise it stays 0, so duration is the whole epoch time and the
                            // extra wait is 0.
                            startTime = System.currentTimeMillis();
                        },
                        null, false, 0)
                }
                svgaImageView.setCallback(object : SVGACallback {
                    override fun onFinished() {
                        val endTime = System.currentTimeMillis()
                        val duration = endTime - startTime
                        if (ChatUtil.isCoroutineActive(this@gift) && continuation.isActive) {
                            // If the animation finishes 400 ms after start, this resumes with 600,
                            // so the effect lasts at least 1000 ms. At 1500 ms it resumes with 0.
                            if (duration < 1000) {
                                continuation.resume(1000 - duration)
                            } else {
                                continuation.resume(0L)
                            }
                        }
                    }

                    override fun onPause() {
                    }

                    override fun onStep(frame: Int, percentage: Double) {
                    }

                    override fun onRepeat() {
                    }
                })
            }
        }
    }
    // A null or non-positive value skips the wait.
    if (gHideDuration != null && gHideDuration > 0) {
        delay(gHideDuration)
    }
}
