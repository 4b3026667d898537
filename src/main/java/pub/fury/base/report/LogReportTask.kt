package pub.fury.base.report

import android.content.Context
import app.bridge.AppBridge
import app.lifecycle.LaunchTask

/** Lazy task that would upload the app's logs to a log service; none is named by the code, so nothing is sent. */
class LogReportTask(private val bridge: AppBridge, private val params: Map<String, String>) : LaunchTask {
    override suspend fun run(context: Context) {}
}
