/*
 * After a VIP charge made while answering a call, this code calls sendLocation for the remote
 * user, passing whether the call is video. On failure, it reports the failure and applies
 * IdentityAction to the call state. On success, it refreshes the session data and then connects
 * the call or marks the attempt as failed, depending on typingState.
 */
package app.call.service

import app.result.Result
import android.content.Context
import android.util.Log
import app.chat.session.SessionHolder
import app.debug.DebugFlags
import app.message.util.isVideoCall
import app.message.util.remoteUser
import app.message.util.reportFailure
import app.message.util.showErrorToast
import app.message.util.showResToast
import app.navigation.NavigationHost
import app.res.StringResources
import pub.fury.im.features.conversation.session.call.service.RtcFGService

internal suspend fun doChargeVipAnswer(context: Context, service: RtcFGService, answerHost: NavigationHost) {
  val result = SessionHolder.dependency.sendLocation(context, answerHost, service.message.isVideoCall(), service.message.remoteUser().userId)
  if (result is Result.Failure) {
    result.failure.reportFailure(true)
    service.updateCallState(IdentityAction)
  }
  // The failure branch above runs before this point, and the steps inside map form the success
  // path.
  result.map { _ ->
    if (DebugFlags.logInfo) {
      Log.i("OKIM/CALL", "charge vip for call done, refresh user props")
    }
    SessionHolder.dependency.refresh()
    if (DebugFlags.logDebug) {
      Log.d("OKIM/CALL", "try connect to call")
    }
    // The comparison is with true, so a null value takes the failure branch and applies
    // IdentityActionFailed.
    if (SessionHolder.dependency.typingState().get() == true) {
      showResToast(StringResources.charge_vip_ok_in_call_receive)
      doUiAnswer(service, answerHost)
    } else {
      showResToast(StringResources.charge_vip_failed_in_call_receive)
      service.updateCallState(IdentityActionFailed)
    }
  }
}
