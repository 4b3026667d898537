package app.voice.match

import com.garrerix.android.R
import app.match.bgmatch.BgMatchHolder
import app.message.util.showFragment
import app.ui.dialog.confirm.ConfirmDialog

class MatchLimitPrompt(private val page: VoiceMatchPage) {

    suspend fun show() {
        // Not cancelable, so the user must pick a button.
        val result = ConfirmDialog.factory.awaitConfirm(
            message = page.getString(R.string.match_limit_times),
            showNegative = true,
            negativeText = page.getString(R.string.cancel),
            cancelable = false,
            positiveText = page.getString(R.string.go_on_match),
            showPositive = true,
        )
        // Only an explicit false clears the limit flag and restarts background matching; any other
        // result shows this page again.
        if (result == false) {
            page.matchedUpToLimit = false
            BgMatchHolder.instance.startMatch(page.requireActivity(), 1)
        } else {
            page.getActivityHost().showFragment(page)
        }
    }
}
