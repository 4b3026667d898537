/*
 * Flips the call camera between front and back when tapped, and can block repeated taps on the
 * tapped view. A main-thread coroutine reads the current facing from the call UI's view model and
 * picks the other one. Only while a call is active, and a service and engine exist, is the new
 * facing applied to the engine and then recorded with updateCallState.
 */
package app.call.state

import android.util.Log
import android.view.View
import app.call.CallManager
import app.call.service.ConfigUpdater
import app.debug.DebugFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchCameraClickListener(private val view: View, private val disableOnClick: Boolean, private val also: View, private val delay: Long, private val state: CallUI) : View.OnClickListener{
        override fun onClick(v: View?) {
            if (disableOnClick) {
                view.isClickable = false
            }
            CoroutineScope(Dispatchers.Main).launch {
                CallManager.let {
                    // Only Front maps to Back; any other facing maps to Front.
                    val rotation = if (state.viewModel.device.camera == CameraFacing.Front) CameraFacing.Back else CameraFacing.Front
                    if (it.isCallActive()) {
                        val service = CallManager.callService
                        service?.run {
                            if (DebugFlags.debug) {
                                Log.i("OKIM/CALL", buildString {
                                    append("on user click switch to camera ")
                                    append(rotation.name)
                                })
                            }
                            engine?.let { rtcEngine ->
                                rtcEngine.setRoomConfig(rotation)
                                updateCallState(ConfigUpdater(rotation))
                            }
                        }
                    }
                }
            }
            // The view becomes clickable again after delay milliseconds, on a timer that does not
            // depend on the coroutine.
            if (disableOnClick) {
                view.postDelayed({
                    view.isClickable = true
                }, delay)
            }
        }
    }
