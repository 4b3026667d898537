package app.widget.coroutine.broadcast

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.garrerix.android.widget.broadcast.BroadcastListView

/** When the strip starts scrolling to the next line, that line is bound into the next child. */
class BroadcastAnimListener(private val view: BroadcastListView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.adapter?.bindView(0, view.getChildAt(view.currentIndex + 1))
    }
}

/** When the scroll ends, the line now shown becomes the current child; the strip jumps back before its last child. */
class BroadcastEndListener(private val view: BroadcastListView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.currentIndex++
        if (view.currentIndex >= view.childCount - 1) {
            view.adapter?.bindView(0, view.getChildAt(0))
            view.currentIndex = 0
            view.scrollTo(0, 0)
        }
    }
}
