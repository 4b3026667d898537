/*
 * Toggles video mute when tapped. A main-thread coroutine reads mute.video from the call UI's view
 * model and sends its negation to CallManager.setVideoMuted. With disableOnClick set, the tapped
 * view is unclickable for delay milliseconds.
 */
package app.call.state

import android.view.View
import app.call.CallManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToggleVideoClickListener(private val view: View, private val disableOnClick: Boolean, private val also: View, private val delay: Long, private val state: CallUI) : View.OnClickListener{
        override fun onClick(v: View?) {
            if (disableOnClick) {
                view.isClickable = false
            }
            CoroutineScope(Dispatchers.Main).launch {
                // The value is read inside the coroutine, so it reflects the view model when the
                // coroutine runs.
                val isVideoMuted = state.viewModel.mute.video
                CallManager.setVideoMuted(!isVideoMuted)
            }
            if (disableOnClick) {
                view.postDelayed({
                    view.isClickable = true
                }, delay)
            }
        }
    }
