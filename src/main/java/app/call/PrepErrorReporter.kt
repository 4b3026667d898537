/*
 * Sends a gsy_prepare_err tracking event carrying the video url, or an empty string when it is
 * null.
 */
package app.call

import common.core.base.track.EventTracker

suspend fun PrepErrorReporter(videoUrl: String?) {
    EventTracker.track("gsy_prepare_err") {
        put("video_url", videoUrl ?: "")
    }
}
