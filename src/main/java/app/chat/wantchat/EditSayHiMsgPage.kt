/*
 * Lets the user view and edit the greeting message. When the view is created, it loads the saved
 * message through WantChatApi into the text field. The save button reads the field, stores the
 * text through the same API, then passes it to controllerOf().sendResult. Each network call goes
 * through runInContext, which hands a sid to the API call and yields a Result; a success updates
 * the UI and a failure is reported.
 */
package app.chat.wantchat

import app.navigation.base.BaseFragment2
import app.result.Result
import android.os.Bundle
import android.view.View
import com.garrerix.android.R
import app.message.util.reportFailure
import app.message.util.runInContext
import app.message.util.showFragment
import app.util.AppUtils.showToast
import app.util.AppUtils.showToastRes
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditSayHiMsgPage: BaseFragment2() {

    override val layoutId: Int = R.layout.activity_edit_speak_hi_msg

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        view.findViewById<MaterialToolbar>(R.id.toolBar).setNavigationOnClickListener {
            controllerOf().showFragment(this)
        }

        // The listener keeps a reference to this page so it can read the text field and call the
        // suspending save method from its own coroutine.
        view.findViewById<MaterialButton>(R.id.saveAndSendBtn)?.setOnClickListener(
            SendClickListener(true, 500, this)
        )

        launch {
            getSavedSayHiMsg()
        }
    }

    // Blocks repeated clicks for the given delay while the message is saved and sent.
    private class SendClickListener (
        private val clickable: Boolean,
        private val delay: Long,
        private val page: EditSayHiMsgPage
    ) : View.OnClickListener {
        /**
         * With clickable true, the button is disabled at once and re-enabled by a callback posted
         * after delay ms. With the 500 passed above, a second tap within half a second is ignored.
         * The re-enable is timed and is not tied to when the coroutine finishes.
         */
        override fun onClick(view: View) {
            if (clickable) {
                view.isClickable = false
            }
            CoroutineScope(Dispatchers.Main).launch {

              val button = view as MaterialButton

              val editText = page.view?.findViewById<TextInputEditText>(R.id.editText)!!

                val text = editText.text.toString()

                // An empty field only shows a toast: nothing is saved and no result is sent.
                if (text.isEmpty()) {
                    showToast(button.context, "搭讪语不能为空")
                } else {

                    // setSayHiMsg suspends until the save request returns, so sendResult runs only
                    // after that request has completed.
                    page.setSayHiMsg(text)
                    page.controllerOf().sendResult(page, text)
                }

            }



            if (clickable) {

                view.postDelayed({
                    view.isClickable = true
                }, delay)
            }
        }
    }


    /**
     * A null message leaves the field as it is, and if the view is already gone the loaded text is
     * dropped.
     */
    suspend fun getSavedSayHiMsg() {

        val response = runInContext { sid ->
            WantChatApi.getApi().getSayHiMsg(sid)
        }

        if (response is Result.Success) {

            val value = response.value.message

            if (value != null) {

                view?.findViewById<TextInputEditText>(R.id.editText)?.setText(value)
            }
        }

        if (response is Result.Failure) {
            response.failure.reportFailure()
        }
    }

    /**
     * Saves msg on the server, shows a resource toast on success, and reports the failure
     * otherwise.
     */
    suspend fun setSayHiMsg(msg: String) {
        val response = runInContext { sid ->
            WantChatApi.getApi().setSayHiMsg(sid, msg)
        }

        if (response is Result.Success) {

           requireContext().showToastRes(2131886943)
        }

        if (response is Result.Failure) {
            response.failure.reportFailure()
        }
    }

}
