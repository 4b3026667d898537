package app.im.client2

import android.util.Log
import app.debug.DebugFlags
import app.im.request.DataRequest
import app.message.util.describeRequest

class SendReqLogCoroutine {
    /**
     * Returns the request unchanged and logs it as REQ when TCP tracing is on.
     */
    suspend operator fun invoke(value: DataRequest): DataRequest {
        if (DebugFlags.traceTcp) {
            Log.v("OKIM/TCP/C", "[SENDER]:REQ:${value.typeName} ${describeRequest(value)}")
        }
        return value
    }
}
