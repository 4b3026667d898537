/*
 * Handles a tap on the invite dialog's close icon by closing the dialog in a main-dispatcher
 * coroutine and, when asked, keeping the view unclickable for a while afterwards.
 */
package app.profile.edit

import android.view.View
import android.widget.ImageView
import app.message.util.*
import kotlinx.coroutines.Dispatchers

class CloseClickListener (
        private val clickView: View,
        private val disableDuringClick: Boolean,
        private val imageView: View,
        private val delayMillis: Long,
        private val inviteCodeDialog: InviteCodeDialog,
) : View.OnClickListener{

    override fun onClick(view:View){
        // Clickability is turned off before the coroutine starts, so a quick second tap is not
        // handled while it is off.
        if (disableDuringClick) {//启用延迟点击
            clickView.isClickable = false
        }
        // 协程处理耗时操作
        launchCoroutine(createCoroutineScope(Dispatchers.Main)) {
            (imageView as ImageView)
            inviteCodeDialog.closeDialog()
        }

        // 延迟恢复点击事件
        if (disableDuringClick) {//启用延迟点击
            // Clickability comes back after delayMillis (500 ms from the dialog), whether or not
            // the close has finished.
            clickView.postDelayed({
                clickView.isClickable = true
            }, delayMillis)
        }
    }
}
