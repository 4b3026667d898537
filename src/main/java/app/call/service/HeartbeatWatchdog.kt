/*
 * Watches a running call by checking both room-presence flags on each pass while the service scope
 * is active. When either flag is false, it shows a toast, tracks a disconnect event with a reason,
 * exits the room with DISCONNECT and stops. Otherwise it waits 8 seconds.
 */
package app.call.service

import android.util.Log
import app.call.billing.trackCallEventAsync
import app.call.state.RtcStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.message.util.showResToast
import app.res.StringResources
import pub.fury.im.features.conversation.session.call.service.RtcFGService

suspend fun RtcFGService.watchHeartbeat() = doWatchHeartbeat(this)

// Checks every 8 seconds that both sides are still in the room; leaves the room otherwise.
private suspend fun doWatchHeartbeat(fgService: RtcFGService) {
  while (fgService.isActive) {
    if (!fgService.remoteInRoom.get() || !fgService.localInRoom.get()) {
      Log.v("OKIM/CALL", "connection status issue: c[${fgService.localInRoom.get()}] r[${fgService.remoteInRoom.get()}], exit room")
      // The remote side is checked first, so when both sides are out, the remote toast and the
      // reason "remote" are used.
      if (!fgService.remoteInRoom.get()) {
        showResToast(StringResources.remote_user_disconnect)
      } else if (!fgService.localInRoom.get()) {
        showResToast(StringResources.local_user_disconnect)
      }
      fgService.message.trackCallEventAsync("onCallHeartbeatDisconnect") {
        put("reason", if (!fgService.remoteInRoom.get()) {
          "remote"
        } else {
          "local"
        })
      }
      fgService.exitRoom(RtcStatus.DISCONNECT)
      // The break stops the loop, so exitRoom runs at most once per watch.
      break
    } else {
      Log.v("OKIM/CALL", "connection status normal")
      // The delay also suspends, which lets cancellation of the service scope end the loop.
      delay(8000L)
    }
  }
}
