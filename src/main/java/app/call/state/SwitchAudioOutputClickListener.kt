/*
 * Switches call audio between earpiece and speaker when tapped, and can block repeated taps on the
 * tapped view. The click handler starts a main-thread coroutine. It reads the current output from
 * the call UI's view model and picks the other one. Only while a call is active, and a call
 * service and engine exist, does it push the new output to the engine and then record it with
 * updateCallState. The companion view stays disabled while that coroutine runs.
 */
package app.call.state

import android.util.Log
import android.view.View
import app.call.CallManager
import app.call.service.RoomInfoUpdater
import app.debug.DebugFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchAudioOutputClickListener(private val view: View, private val disableOnClick: Boolean, private val also: View, private val delay: Long, private val state: CallUI) : View.OnClickListener{
        override fun onClick(v: View?) {
            if (disableOnClick) {
                view.isClickable = false
            }
            CoroutineScope(Dispatchers.Main).launch {
                also.isEnabled = false
                CallManager.let {
                    // Only Earpiece maps to Speaker; every other value, Speaker included, maps to
                    // Earpiece.
                    val output = if (state.viewModel.device.speaker == AudioOutput.Earpiece) AudioOutput.Speaker else AudioOutput.Earpiece
                    if (it.isCallActive()) {
                        val service = CallManager.callService
                        service?.run {
                            if (DebugFlags.debug) {
                                Log.i("OKIM/CALL", buildString {
                                    append("on user click switch to voice ")
                                    append(output.name)
                                })
                            }
                            engine?.let { rtcEngine ->
                                rtcEngine.setStatus(output)
                                updateCallState(RoomInfoUpdater(output))
                            }
                        }
                    }
                }
                // This runs even when no call is active or no engine exists, so the companion view
                // is always enabled again.
                also.isEnabled = true
            }
            // Clickability returns after delay milliseconds by a posted runnable, whether or not
            // the coroutine has finished.
            if (disableOnClick) {
                view.postDelayed({
                    view.isClickable = true
                }, delay)
            }
        }
    }
