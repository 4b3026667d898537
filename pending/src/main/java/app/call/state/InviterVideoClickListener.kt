package app.call.state

import android.view.View
import app.call.billing.CallManager2
import app.message.util.a
import i0.a.q0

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
        a.W2(a.c(q0.a()), null, null, {
            CallManager2.cancelCall()
        }, 3, null)
        if (disableOnClick) {
            clickView.postDelayed({
                clickView.isClickable = true
            }, delayMillis)
        }
    }
}
