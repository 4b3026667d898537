package app.resource

import android.view.View

object ViewUtils {
    /** Shows [view] when [visible], else makes it gone. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.show(visible)
}
