/*
 * Runs on a tap, on the main dispatcher: it disables target, sets the big remote voice view's
 * status text to the connecting string, then calls CallManager2.answerCall with callUi's call
 * type. clickView may also be locked for delayMillis.
 */
package app.call.state

import android.view.View
import android.widget.TextView
import com.garrerix.android.R
import app.call.billing.CallManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoteVoiceConnectingClickListener(
    val clickView: View,
    val disableOnClick: Boolean,
    val target: View,
    val delayMillis: Long,
    val callUi: CallUI
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (disableOnClick) {
            clickView.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            target.isClickable = false
            target.isEnabled = false
            // If voiceRemoteBig or its status TextView is not found, the label is skipped but
            // answerCall still runs.
            callUi.findCachedViewById(R.id.voiceRemoteBig)?.also {
                it.findViewById<TextView>(R.id.status)?.also {
                    it.text = callUi.getString(R.string.connecting)
                }
            }
            CallManager2.answerCall(callUi.getCallType())
        }
        if (disableOnClick) {
            clickView.postDelayed({
                clickView.isClickable = true
            }, delayMillis)
        }
    }
}
