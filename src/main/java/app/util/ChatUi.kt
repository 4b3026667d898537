package app.util

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.message.util.reportFailure
import pub.fury.lib.meta.Failure

// View and failure helpers of the chat screens (issue 12).

/** Shows the failure to the user. */
fun Failure.toastError() = reportFailure(true)

/** [visible]: VISIBLE, else GONE. */
fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

/** [gone]: GONE, else VISIBLE. */
fun View.setGone(gone: Boolean) {
    isGone = gone
}

fun View.visible(visible: Boolean) = setVisible(visible)

fun View.gone(gone: Boolean) = setGone(gone)
