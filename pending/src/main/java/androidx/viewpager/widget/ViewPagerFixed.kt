package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/** A ViewPager that ignores the IllegalArgumentException a multi-touch gesture (zooming a photo) can raise in it. */
class ViewPagerFixed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent): Boolean = try {
        super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}
