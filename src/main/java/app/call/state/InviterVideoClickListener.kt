/*
 * Responds to a tap by launching CallManager2.cancelCall() on the main dispatcher. With
 * disableOnClick set, clickView stops taking taps for delayMillis.
 */
package app.call.state

import android.view.View
import app.call.billing.CallManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InviterVideoClickListener(
    val clickView: View,
    val disableOnClick: Boolean,
    val target: View,
    val delayMillis: Long
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (disableOnClick) {
            clickView.isClickable = false
        }
        // Dispatchers.Main queues this block, so cancelCall runs after onClick returns rather than
        // inside it.
        CoroutineScope(Dispatchers.Main).launch {
            CallManager2.cancelCall()
        }
        if (disableOnClick) {
            clickView.postDelayed({
                clickView.isClickable = true
            }, delayMillis)
        }
    }
}
