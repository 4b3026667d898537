package app.im.client

import android.os.Handler
import android.os.Looper
import app.im.request.Response
import com.google.protobuf.MessageLite
import pb.Default
import pub.fury.lib.meta.Failure

/** Hands each IM callback to [target] on the main thread: the IM client calls from its own threads, [target] sets LiveData values. */
class MainThreadConnectionCallback(private val target: ConnectionCallback) : ConnectionCallback {
    private val main = Handler(Looper.getMainLooper())
    override fun onClosed() { main.post { target.onClosed() } }
    override fun onFailure(error: Failure) { main.post { target.onFailure(error) } }
    override fun onHeartBeat(hb: Default.HeartBeatResponse) { main.post { target.onHeartBeat(hb) } }
    override fun onMessage(message: Response<MessageLite>) { main.post { target.onMessage(message) } }
    override fun onPing(timestamp: Long) { main.post { target.onPing(timestamp) } }
    override fun onStateChanged(state: Channel.ConnectionState) { main.post { target.onStateChanged(state) } }
}
