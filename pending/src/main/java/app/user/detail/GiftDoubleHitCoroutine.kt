/*
 * Plays a gift effect on a user page and suspends until it has run, then waits out a remaining
 * hold time. The suspension resumes with a hold in milliseconds. The hold is 1000 when hiding the
 * effect or showing a still image. Otherwise it is however much the SVGA animation's run fell
 * short of one second. startTime is shared by the load callback and the finish callback so that
 * run can be measured. On cancellation the container fades out and the animation stops, just as on
 * the hide path.
 */
package app.user.detail

import com.garrerix.android.R
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import pub.fury.platform.conf.GiftSpec
import kotlin.coroutines.resume
import app.message.util.fadeIn
import app.message.util.fadeOut
import app.util.AppUtils

object GiftDoubleHitCoroutine {

    suspend fun playGiftDoubleHit(userPage: UserPage, spec: GiftSpec?, show: Boolean, replay: Boolean) {
        // Resumes with how long the effect should stay before the next one may play
        val holdMillis = suspendCancellableCoroutine<Long> { continuation ->
            continuation.invokeOnCancellation {
                val container = userPage.findCachedView(R.id.giftEffectContainer) as FrameLayout?
                container?.fadeOut()
                val svgaView = userPage.findCachedView(R.id.giftSvgaImageView) as SVGAImageView?
                svgaView?.stopAnimation()
            }
            // Stays 0 when replay is true, so the elapsed time measured at finish is huge and the
            // hold becomes 0.
            var startTime = 0L
            val giftEffectContainer = userPage.findCachedView(R.id.giftEffectContainer) as FrameLayout?
            if (!show) {
                giftEffectContainer?.let {
                    it.fadeOut()
                }
                val svgaImageView = userPage.findCachedView(R.id.giftSvgaImageView) as SVGAImageView?
                svgaImageView?.stopAnimation()
                if (continuation.isActive) {
                    continuation.resume(1000L)
                }
                return@suspendCancellableCoroutine
            }

            giftEffectContainer?.let {
                it.fadeIn()
            }
            val svga = spec?.svgaUrl
            val imgUrl = spec?.imageUrl
            val svgaImageView = userPage.findCachedView(R.id.giftSvgaImageView) as SVGAImageView?
            if (svgaImageView != null) {
                // Without an SVGA URL the static image is loaded with Glide and the hold is a flat
                // 1000 ms, without waiting for the image to load.
                if (svga.isNullOrEmpty()) {
                    AppUtils.glide(svgaImageView).load(imgUrl).into(svgaImageView)
                    if (continuation.isActive) {
                        continuation.resume(1000L)
                    }
                } else {
                    svgaImageView.loops = 1
                    if (replay) {
                        svgaImageView.startAnimation()
                    } else {
                        val loadCallback: (Any?) -> Unit = {
                            startTime = System.currentTimeMillis()
                        }
                        SvgaHelper.loadUrl(svgaImageView, svga, loadCallback)
                    }
                    val callback = object : SVGACallback {
                        override fun onPause() {}
                        override fun onFinished() {
                            // Example: loaded at 10000 ms and finished at 10400 ms gives elapsed
                            // 400 and a hold of 600, while a run of 1000 ms or more gives 0.
                            val elapsed = System.currentTimeMillis() - startTime
                            // isActive guards against resuming twice or after cancellation, which
                            // would throw.
                            if (continuation.isActive) {
                                if (elapsed < 1000L) {
                                    continuation.resume(1000L - elapsed)
                                } else {
                                    continuation.resume(0L)
                                }
                            }
                        }
                        override fun onRepeat() {}
                        override fun onStep(p0: Int, p1: Double) {}
                    }
                    svgaImageView.callback = callback
                }
            }
        }
        if (holdMillis > 0L) {
            delay(holdMillis)
        }
    }
}
