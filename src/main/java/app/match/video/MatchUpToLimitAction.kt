/*
 * Runs when matching reaches its limit. A dialog lets the user confirm or retry, and the choice
 * either stops background matching and leaves the page, or clears the limit flag and starts
 * matching again.
 */
package app.match.video

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.match.bgmatch.BgMatchHolder
import app.ui.dialog.ConfirmDialog

class MatchUpToLimitAction(private val page: VideoMatchPage) : suspend CoroutineScope.() -> Unit {
    constructor(page: VideoMatchPage, completion: Continuation<*>?) : this(page)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The yes button reads "confirm" and the no button reads "retry". The dialog's result is
        // awaited before the code branches on it.
        val result = ConfirmDialog.factory.create(
            lpText = "很抱歉，暂未匹配到在线用户，请稍后再试。",
            lpVisibleOfNo = true,
            lpVisibleOfYes = true,
            lpEnabled = false,
            lpTitleOfYes = "确定",
            lpTitleOfNo = "重试",
        )
        // anything but an explicit false (retry) closes the page
        if (result != false) {
            BgMatchHolder.stopMatch()
            page.navigateBack()
        } else {
            // The flag is cleared before matching restarts.
            page.matchLimitReached = false
            BgMatchHolder.startMatch(page.activity, 3)
        }
    }
}
