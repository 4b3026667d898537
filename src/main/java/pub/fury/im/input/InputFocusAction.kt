package pub.fury.im.input

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.getSystemService
import app.chat.detail.ChatFragment
import com.garrerix.android.R

/** Puts the focus into the chat's input, and with [showKeyboard] brings the keyboard up. */
class InputFocusAction(private val page: ChatFragment, private val showKeyboard: Boolean) : Runnable {
    override fun run() {
        val edit = page.view?.findViewById<EditText>(R.id.editMessage) ?: return
        edit.requestFocus()
        if (showKeyboard) edit.context.getSystemService<InputMethodManager>()?.showSoftInput(edit, 0)
    }
}
