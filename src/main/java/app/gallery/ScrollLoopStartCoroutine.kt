/*
 * Drives an endless scroll loop for a ScrollLoopView in the caller's scope, keeping the Job on the
 * view so a restart cancels the old loop. Each pass plays a cloned animator for one item duration,
 * then advances the position.
 */
package app.gallery

import android.view.animation.LinearInterpolator
import com.garrerix.android.widget.ScrollLoopView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ScrollLoopStartCoroutine(
    private val scrollView: ScrollLoopView
) {

    fun start(receiver: CoroutineScope) {
        if (scrollView.scrollJob?.isActive == true) {
            scrollView.scrollJob?.cancel()
            scrollView.scrollJob = null
        }

        scrollView.scrollJob = receiver.launch {
            while (true) {
                if (!isActive) break
                // If the view has no animator, the whole loop ends here.
                val animator = scrollView.scrollAnimator?.clone() ?: return@launch
                animator.duration = scrollView.scrollOneItemDuration
                animator.interpolator = LinearInterpolator()
                animator.start()

                delay(scrollView.scrollOneItemDuration)
                ensureActive()
                scrollView.scrollPosition += 1
                // With childCount 5, the position runs 0 to 3, and reaching 4 resets it to 0 and
                // scrolls back to the top.
                if (scrollView.scrollPosition >= scrollView.childCount - 1) {
                    scrollView.scrollPosition = 0
                    scrollView.scrollTo(0, 0)
                }
            }
        }
    }
}
