/*
 * Submits feedback through UserApi.reportUser with type "suggest", the session id from
 * safeRequest, and the logged-in uid (0 when absent).
 */
package e.a.a.a.d.feedback

import app.login.LoginManager
import app.user.detail.UserApi
import app.message.util.safeRequest
/**
 * 保存反馈
 * */
suspend fun savePressedCoroutine(
		reportReason: String,
		detail: String,
		images: String
) = safeRequest {
	UserApi.get().reportUser(
			sid = it,
			userId = LoginManager.uid ?: 0L,
			reason = reportReason,
			note = detail,
			photoPathList = images,
			type = "suggest"
	)
}
