/*
 * Handles taps on the destruct button. It briefly blocks repeat taps and asks for confirmation in
 * a dialog. On the destructive choice it sends the removal request through safeCall, then posts a
 * success message or reports the failure.
 */
package app.emotion.qa.price

import android.view.View
import app.message.util.reportFailure
import app.message.util.safeCall
import app.util.AppUtils.postMessage
import app.result.Result
import app.ui.dialog.ConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DestructClickListener(
    private val view: View,
    private val
    throttle: Boolean = true,
    private val target: View = view,
    private val duration: Long = 500
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (throttle) {
            // Uses the constructor's view, not the tapped one passed to onClick.
            this.view.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            val confirmed = ConfirmDialog.show(
                title = "提示",
                message = "您确认要注销账号及设备吗？\n注销后无法找回，请慎重选择！",
                cancelable = true,
                okHighlighted = true,
                cancelHighlighted = false,
                ok = "我再想想",
                cancel = "去意已决"
            )
            // The ok button is the one for reconsidering, so removal runs only on false. Any other
            // result, null included, does nothing.
            if (confirmed == false) {
                val result = safeCall { sid -> DestructRequestJob(sid) }
                if (result is Result.Success) {
                    postMessage("注销成功")
                }
                if (result is Result.Failure) {
                    result.error.reportFailure()
                }
            }
        }
        if (throttle) {
            // Clicks come back after duration (500 ms by default), whether or not the dialog has
            // been answered.
            this.view.postDelayed({ this.view.isClickable = true }, duration)
        }
    }
}
