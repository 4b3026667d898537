package e.a.a.a.d.feedback

import app.login.LoginManager
import app.user.detail.UserApi
import com.common.android.base.util.ktx.apiCall

/**
 * 保存反馈
 * */
suspend fun savePressedCoroutine(
		reportReason: String,
		detail: String,
		images: String
) = apiCall {
	UserApi.get().reportUser(
			targetUid = this,
			uid = LoginManager.uid ?: 0L,
			reportReason = reportReason,
			detail = detail,
			images = images,
			source = "suggest"
	)
}
