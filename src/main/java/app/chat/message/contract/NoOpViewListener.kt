/*
 * A function object that takes a View and ignores it, used as a click handler.
 */
package app.chat.message.contract

import android.view.View

object NoOpViewListener : (View) -> Unit {
    override fun invoke(p1: View) {

    }
}
