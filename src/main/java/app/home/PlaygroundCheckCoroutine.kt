/*
 * A home page startup step. It runs the playground activity check through
 * AppUtils.runGuardedDefault, then sets dispatchEnabled on RealTimePopUpController before calling
 * startDispatch.
 */
package app.home

import app.debug.DebugFlags
import android.util.Log
import app.util.AppUtils
import com.garrerix.android.features.alert.helper.RealTimePopUpController

suspend fun HomePage.playgroundCheck() {
  AppUtils.runGuardedDefault(requireActivity(), 48) {
    PlaygroundUtils.instance.checkoutActivities(requireContext())
  }
  val instance: RealTimePopUpController = RealTimePopUpController.instance
  if (DebugFlags.debug) {
    Log.d(instance.TAG, "enable dispatch")
  }
  instance.dispatchEnabled = true
  instance.startDispatch()
}
