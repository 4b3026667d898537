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
			targetUid = this,
			uid = LoginManager.uid ?: 0L,
			reportReason = reportReason,
			detail = detail,
			images = images,
			source = "suggest"
	)
}
