/*
 * Waits 50 ms, then passes the chosen video to the page held by the scope.
 */
package app.videobg

import com.garrerix.android.features.me.videobg.LocalVideo
import kotlinx.coroutines.delay

internal suspend fun applyVideoBackground(scope: EditVideoBgOuterScope, video: LocalVideo) {
    delay(50)
    EditVideoBgPage.onVideoSelected(scope.page, video)
}
