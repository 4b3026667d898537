/*
 * Toggles voice mute when tapped. The new state is the negation of the view model's current
 * mute.voice, passed to CallManager.setVoiceMuted inside a main-thread coroutine. With
 * disableOnClick set, the view ignores clicks until delay milliseconds have passed.
 */
package app.call.state

import android.view.View
import app.call.CallManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToggleAudioClickListener(private val view: View, private val disableOnClick: Boolean, private val also: View, private val delay: Long, private val state: CallUI) : View.OnClickListener{
        override fun onClick(v: View?) {
            if (disableOnClick) {
                view.isClickable = false
            }
            CoroutineScope(Dispatchers.Main).launch {
                CallManager.setVoiceMuted(!state.viewModel.mute.voice)
            }
            if (disableOnClick) {
                view.postDelayed({
                    view.isClickable = true
                }, delay)
            }
        }
    }
