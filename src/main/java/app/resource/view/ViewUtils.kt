package app.resource.view

import android.view.View

/** Shows and hides a view (shown: VISIBLE, hidden: GONE); [animate] asks for a fade, which plain views here skip. */
object ViewUtils {
    fun show(view: View, animate: Boolean) { view.visibility = View.VISIBLE }
    fun hide(view: View, animate: Boolean) { view.visibility = View.GONE }
}
