/*
 * Routes each push from the connection. Heartbeat packages of either heartbeat type feed the
 * client's watchdog and go to ConnectionCallback.DEFAULT.onHeartBeat; any other package goes to
 * onMessage.
 */
package app.im.client2

import app.debug.DebugFlags
import android.util.Log
import app.im.client.ConnectionCallback
import app.im.request.Response
import app.message.util.describeResponse
import com.google.protobuf.MessageLite
import pb.Default

class PushHandler(
        val `this`: ApiClientImpl
) : (Response<MessageLite>) -> Unit {

    override fun invoke(p1: Response<MessageLite>) {
        val type = p1.getType()
        if (DebugFlags.info) {
            Log.i("OKIM/CM", "on push onIMPackagePush ${type.name}: ${p1.describeResponse()}")
        }
        // check push type and handle push heart beat
        if (type == Default.PackageType.PT_HeartBeat || type == Default.PackageType.PT_HamletHeartBeat) {
            // A heartbeat push must carry a HeartBeatResponse, or this cast throws.
            val hr = p1.data as Default.HeartBeatResponse
            `this`.watchDog!!.also {
                // Each heartbeat refreshes lastFeedTime and increments feedCount, which the log
                // line shows.
                it.lastFeedTime = System.currentTimeMillis()
                Log.v("OKIM/TCP", "[${it.feedCount.incrementAndGet()}] Feed dog with resp $hr")
            }
            ConnectionCallback.DEFAULT.onHeartBeat(hr)
        } else {
            if (DebugFlags.info) {
                Log.i("OKIM/CM", "notify to onIMPackagePush ${p1.getTypeName()}:${p1.describeResponse()}")
            }
            ConnectionCallback.DEFAULT.onMessage(p1)
        }
    }
}
