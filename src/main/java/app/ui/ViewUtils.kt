package app.ui

import android.view.View

/** View switches of the call screen. */
object ViewUtils {
    /** Shows the view (VISIBLE) or removes it (GONE). */
    @JvmStatic
    fun showView(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** VISIBLE when [flag] is set, else GONE. */
    @JvmStatic
    fun setVisibilityFlag(view: View, flag: Boolean) = showView(view, flag)

    @JvmStatic
    fun setActivatedState(view: View, activated: Boolean) {
        view.isActivated = activated
    }
}
