/*
 * Completion callback for a device status report: it only logs, at verbose level, whether sending
 * succeeded or failed, naming the request it was built with.
 */
package app.im.client2

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.im.request.DataRequest
import app.im.request.Response
import com.google.protobuf.MessageLite
import app.message.util.describeRequest

class ReportStatusCallback(val request: DataRequest<*>) : (Result<Response<MessageLite>>) -> Unit {

    override fun invoke(p1: Result<Response<MessageLite>>) {
        if (p1 is Result.Success) {
            if (DebugFlags.verbose) {
                Log.v("OKIM/CM", "report device status done. ${request.describeRequest()}")
            }
        }
        // The failure branch adds the failure's message to the request description.
        if (p1 is Result.Failure) {
            if (DebugFlags.verbose) {
                Log.v("OKIM/CM", "report device status failed. ${request.describeRequest()} ${p1.failure.message}")
            }
        }
    }
}
