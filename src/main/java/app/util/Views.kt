package app.util

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible

/** androidx's isGone / isVisible in the setter form the page code calls. */
fun View.setGone(gone: Boolean) {
    isGone = gone
}

fun View.setVisible(visible: Boolean) {
    isVisible = visible
}
