package pub.fury.base.report

import android.content.Context
import app.bridge.AppBridge
import app.lifecycle.LaunchTask

/**
 * Lazy task that would start the analytics SDK for [appId]. No analytics vendor is named by the code and none runs
 * here: nothing is started or recorded.
 */
class AnalyticsTask(
    private val appId: String,
    private val bridge: AppBridge,
    private val params: () -> Map<String, String>,
) : LaunchTask {
    override suspend fun run(context: Context) {}
}
