package app.profile.edit

import app.message.util.safeRequest
import app.emotion.ProfileApi
import app.support.ResultFactory
import app.ui.dialog.confirm.ConfirmLogger
import app.message.util.ChatUtilsKt

/**
 * Saves the edited profile of ProfileEditPage.
 */
class ProfileSaveCoroutine(private val page: ProfileEditPage) {

    suspend fun saveProfile() {
        ConfirmLogger.AnalyticsTracker.show(page.uiHost)

        // Null text fields are sent as empty strings; gender is passed unchanged.
        val userInfo = page.getProfileViewModel().userInfo.value
        val result = if (userInfo != null) {
            val nickname = userInfo.nickname ?: ""
            val gender = userInfo.gender
            val birthday = userInfo.birthday ?: ""
            val avatar = userInfo.avatar ?: ""
            val height = userInfo.height ?: ""
            val city = userInfo.city ?: ""
            val job = userInfo.job ?: ""
            val income = userInfo.income ?: ""
            val education = userInfo.education ?: ""
            safeRequest { uid: String ->
                ProfileApi.fetchInstance().updateProfile(
                    uid,
                    nickname,
                    birthday,
                    city,
                    height,
                    gender,
                    job,
                    income,
                    education,
                    avatar
                )
            }
        } else {
            // Without userInfo no request is sent, and the result is an error value.
            ResultFactory.error("保存失败")
        }

        // The result is not checked: refresh, dismissal and popping back happen after success and
        // failure alike.
        page.meViewModel.refresh()
        ConfirmLogger.AnalyticsTracker.dismiss(page.getHostDelegate())
        ChatUtilsKt.popBack(page.getHostDelegate(), page)
    }
}
