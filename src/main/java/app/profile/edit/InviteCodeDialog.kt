/*
 * Shows the invite-code dialog. On creation it wires the close icon and the submit button to click
 * listeners, each given this dialog, and it focuses the code field after a short pause. The
 * listeners call back through presenter() and closeDialog(), and both of those go through
 * navigationHost.
 */
package app.profile.edit

import app.navigation.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import app.api.ViewIds
import app.message.util.*
import kotlinx.coroutines.delay

//邀请码输入
class InviteCodeDialog : BaseDialogFragment(){
    override val themeResId: Int get() = 2131951657

    override val layoutId: Int get() = 2131558473

    // 供点击监听器获取 presenter
    fun presenter() = requirePresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(ViewIds.close)?.let {
            it.setOnClickListener(CloseClickListener(it, true, it, 500L, this))
        }
        setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        view.findViewById<Button>(ViewIds.submit)?.let {
            it.setOnClickListener(SubmitClickListener(it, true, it, 500L, this))
        }
        // The context is captured before the 300 ms delay. The view is looked up again after the
        // delay, and the focus step is skipped if the view is gone by then.
        launch { val ctx = requireContext();
            delay(300)
            this@InviteCodeDialog.view?.findViewById<EditText>(ViewIds.inviteCode)?.let {
                it.requestFocus()
                ctx.showKeyboard(it)
            }
        }
    }

    // The members the dialog's parts call it by.
    fun requirePresenter() = navigationHost

    /** Closes the dialog. */
    fun closeDialog() = navigationHost.attachFragment(this, null)
}
