/*
 * Passes a request from the request channel through unchanged, first logging its type name and
 * description when TCP tracing is on.
 */
package app.im.client2

import android.util.Log
import app.debug.DebugFlags
import app.im.request.DataRequest
import app.message.util.describeRequest
import com.google.protobuf.MessageLite

class SendReqLogCoroutine {
    suspend operator fun invoke(value: DataRequest<MessageLite>): DataRequest<MessageLite> {
        if (DebugFlags.traceTcp) {
            Log.v("OKIM/TCP/C", "[SENDER]:REQ:${value.getTypeName()} ${value.describeRequest()}")
        }
        return value
    }
}
