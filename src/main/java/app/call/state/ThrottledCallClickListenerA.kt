/*
 * Cancels the current call when tapped, by launching CallManager.cancelCall on the main
 * dispatcher. When disableOnClick is set, the tapped view ignores clicks for delay milliseconds,
 * which absorbs rapid repeat taps.
 */
package app.call.state

import android.view.View
import app.call.CallManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThrottledCallClickListenerA(private val view: View, private val disableOnClick: Boolean, private val also: View, private val delay: Long) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (disableOnClick) {
                view.isClickable = false
            }
            CoroutineScope(Dispatchers.Main).launch {
                CallManager.cancelCall()
            }
            if (disableOnClick) {
                view.postDelayed({
                    view.isClickable = true
                }, delay)
            }
        }
    }
