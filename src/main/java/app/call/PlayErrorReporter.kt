/*
 * Sends a gsy_play_err tracking event carrying the video url, or an empty string when it is null.
 */
package app.call

import common.core.base.track.EventTracker

suspend fun PlayErrorReporter(videoUrl: String?) {
    EventTracker.track("gsy_play_err") {
        put("video_url", videoUrl ?: "")
    }
}
