package app.util

import android.view.View
import app.message.util.reportFailure
import pub.fury.lib.meta.Failure

// View and failure helpers of the chat screens.

/** Shows the failure to the user. */
fun Failure.toastError() = reportFailure(true)

fun View.visible(visible: Boolean) = setVisible(visible)

fun View.gone(gone: Boolean) = setGone(gone)
