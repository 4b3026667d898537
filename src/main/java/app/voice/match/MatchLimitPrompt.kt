/*
 * Asks the user whether to keep matching after the match limit is reached, suspending until they
 * answer a dialog that cannot be dismissed. The answer either resets the page's limit flag and
 * restarts background matching, or leaves the page. invoke calls show, so the class can run as a
 * coroutine block.
 */
package app.voice.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.garrerix.android.R
import app.match.bgmatch.BgMatchHolder
import app.ui.dialog.ConfirmDialog

class MatchLimitPrompt(private val page: VoiceMatchPage) : suspend CoroutineScope.() -> Unit {
    constructor(page: VoiceMatchPage, completion: Continuation<*>?) : this(page)

    override suspend fun invoke(scope: CoroutineScope) = show()


    suspend fun show() {
        // The result is compared to true, so both false and null take the navigate-back branch.
        val result = ConfirmDialog.factory.awaitConfirm(
            message = page.getString(R.string.match_limit_times),
            showNegative = true,
            negativeText = page.getString(R.string.cancel),
            cancelable = false,
            positiveText = page.getString(R.string.go_on_match),
            showPositive = true,
        )
        // Only "go on" clears the limit flag and restarts background matching; cancel closes this
        // page.
        if (result == true) {
            page.matchedUpToLimit = false
            BgMatchHolder.instance.startMatch(page.requireActivity(), 1)
        } else {
            page.navigateBack()
        }
    }
}
