/*
 * Saves whether the user can be found as a friend by sending "open" or "close" for the uid
 * supplied by safeRequest. It keeps the switch in step with the outcome.
 */
package app.profile.edit

import app.message.util.reportFailure
import app.message.util.safeRequest
import android.widget.CompoundButton
import app.emotion.ProfileApi
import app.util.AppUtils
import app.result.Result
import app.ui.dialog.confirm.ConfirmLogger
import com.garrerix.android.R
class FriendConditionSaver(
    private val page: ProfileEditPage,
    private val open: Boolean,
    private val button: CompoundButton?
) {

    suspend fun saveFriendCondition() {
        // Shown before the request and dismissed in both result branches.
        ConfirmLogger.AnalyticsTracker.show(page.uiHost)
        
        val result = safeRequest { uid: String ->
            ProfileApi.fetchInstance().setFindMode(uid, if (open) "open" else "close")
        }
        
        when (result) {
            is Result.Failure -> {
                val failure = result.failure
                ConfirmLogger.AnalyticsTracker.dismiss(page.uiHost)
                failure.reportFailure()
                
                // Put the switch back when saving failed
                val revertedState = !open
                // Example: the user turned the switch on (open = true) and the request fails, so
                // it is set back to off; a null button is skipped.
                button?.isChecked = revertedState
            }
            is Result.Success -> {
                ConfirmLogger.AnalyticsTracker.dismiss(page.uiHost)
                val context = page.context
                if (context != null) {
                    AppUtils.showToastRes(context, R.string.toast_save_success)
                }
            }
        }
    }
}
