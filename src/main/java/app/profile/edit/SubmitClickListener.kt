/*
 * Handles the invite dialog's submit tap. It reads the trimmed code, calls
 * PhotoPermissionLogger.show with the dialog's presenter, and sends the code with the user's
 * token. If the bind succeeds, it reloads the layout configuration. On any failure it dismisses
 * and reports; on success it dismisses, shows a toast and closes the dialog.
 */
package app.profile.edit

import app.result.Result
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.api.ViewIds
import app.common.TTLayoutConfig
import app.message.util.*
import app.ui.dialog.confirm.PhotoPermissionLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class SubmitClickListener (
        private val clickView: View,
        private val disableDuringClick: Boolean,
        private val button: View,
        private val delayMillis: Long,
        private val inviteCodeDialog: InviteCodeDialog,
) : View.OnClickListener{

    override fun onClick(view:View){
        if (disableDuringClick) {//启用延迟点击
            clickView.isClickable = false
        }
        // 协程处理耗时操作
        launchCoroutine(createCoroutineScope(Dispatchers.Main)) {
            (button as Button)
            // If the dialog's view or the code field is gone, the coroutine ends here, before show
            // is called, so no dismiss is needed.
            val inviteCode = inviteCodeDialog.view?.findViewById<EditText>(ViewIds.inviteCode)?.text?.toString()?.trim() ?:return@launchCoroutine
            PhotoPermissionLogger.show(inviteCodeDialog.presenter())
            val submitResult = requestWithToken { token -> inviteCodeSubmitCoroutine(token, inviteCode) }
            // 提交成功后重新拉取布局配置
            val result = when (submitResult) {
                is Result.Failure -> submitResult
                is Result.Success -> TTLayoutConfig.loadLayoutConf()
                else -> throw RuntimeException("unknown Result type $submitResult")
            }
            if (result is Result.Failure) {
                PhotoPermissionLogger.dismiss(inviteCodeDialog.presenter())
                result.failure.report()
            }
            if (result is Result.Success) {
                PhotoPermissionLogger.dismiss(inviteCodeDialog.presenter())
                2131886981.showToast()
                delay(100)
                inviteCodeDialog.closeDialog()
            }
        }

        // 延迟恢复点击事件
        if (disableDuringClick) {//启用延迟点击
            clickView.postDelayed({
                clickView.isClickable = true
            }, delayMillis)
        }
    }
}
