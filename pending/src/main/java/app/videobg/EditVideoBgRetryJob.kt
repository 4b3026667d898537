/*
 * After a 50 ms pause, hands the given video to the scope's page through onVideoSelected.
 */
package app.videobg

import com.garrerix.android.features.me.videobg.LocalVideo
import kotlinx.coroutines.delay

internal suspend fun retryVideoBackground(scope: EditVideoBgOuterScope, video: LocalVideo) {
    delay(50)
    EditVideoBgPage.onVideoSelected(scope.page, video)
}
