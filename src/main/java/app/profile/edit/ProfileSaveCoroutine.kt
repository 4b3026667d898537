package app.profile.edit

import app.message.util.safeRequest
import app.emotion.ProfileApi
import app.message.util.failureResult
import app.message.util.reportFailure
import app.result.Result
import app.ui.dialog.confirm.ConfirmLogger

/**
 * Saves the edited profile of ProfileEditPage.
 */
class ProfileSaveCoroutine(private val page: ProfileEditPage) {

    suspend fun saveProfile() {
        ConfirmLogger.AnalyticsTracker.show(page.uiHost)

        // Null text fields are sent as empty strings.
        val userInfo = page.getProfileViewModel().userInfo.value
        val result = if (userInfo != null) {
            val nickname = userInfo.nickname ?: ""
            val height = userInfo.height ?: ""
            val education = userInfo.education ?: ""
            safeRequest { uid: String ->
                ProfileApi.fetchInstance().modifyInfo(
                    uid,
                    nickname,
                    userInfo.age, userInfo.weight ?: "",
                    height,
                    userInfo.region ?: "",
                    education,
                    userInfo.occupation ?: "", userInfo.about ?: "", userInfo.interests ?: "", userInfo.impressions ?: "",
                    userInfo.astrology ?: "", userInfo.relationshipStatus ?: "", userInfo.annualIncome ?: ""
                )
            }
        } else {
            // Without userInfo no request is sent, and the result is an error value.
            "保存失败".failureResult<Any>()
        }

        // Refresh and dismissal happen after success and failure alike; a failure is shown and the
        // page stays open with the edits, only a success pops back.
        page.meViewModel.refresh()
        ConfirmLogger.AnalyticsTracker.dismiss(page.getHostDelegate())
        if (result is Result.Failure) return result.failure.reportFailure(true)
        page.getHostDelegate().attachFragment(page)
    }
}
