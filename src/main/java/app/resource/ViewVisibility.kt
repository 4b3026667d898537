package app.resource

import android.view.View

/** Hides the view: gone (taking no space) when [gone], else invisible. */
fun View.hide(gone: Boolean) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

/** Shows the view when [visible], else leaves it gone. */
fun View.show(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
