package pub.fury.platform.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layout as tall as it is wide. Subclasses measure their children in [onMeasure] (width spec only), called once the
 * square size is set.
 */
open class SquareLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        onMeasure(widthMeasureSpec)
    }

    /** Measures the children in the square of [widthMeasureSpec]. */
    protected open fun onMeasure(widthMeasureSpec: Int) {}
}
