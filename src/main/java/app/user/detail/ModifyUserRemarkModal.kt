/*
 * Dialog that edits the remark on a user. It reads the target id and the current remark from its
 * arguments, prefills the text field, and on submit sends the trimmed text through
 * UserApi.setComment inside safeRequest. MyAppDonatePage.PrHandler.track runs before the request,
 * and hide runs on both Success and Failure. On success the new remark is passed to
 * navigationHost.attachFragment. On failure the error goes to reportFailure. Both buttons lock
 * themselves for 500 ms after each click.
 */
package app.user.detail

import app.result.Result
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.message.util.reportFailure
import app.message.util.safeRequest
import app.message.util.showFragment
import app.navigation.dialog.BaseDialogFragment
import app.ui.dialog.confirm.MyAppDonatePage
import app.util.AppUtils
import com.garrerix.android.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers

class ModifyUserRemarkModal : BaseDialogFragment() {
    private val toUserId by lazy {
        // Falls back to 0 when there are no arguments. The submit handler treats 0 or less as no
        // user chosen.
        arguments?.getLong("set_to_user_id") ?: 0
    }
    private val currentRemark by lazy {
        arguments?.getString("current_user_remark")
    }
    override val layoutId: Int
        get() = R.layout.modify_user_remark


    override val themeResId: Int
        get() = R.style.Theme_7g4W2_BottomSheetDialogFragmentDay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val finishedButton= requireView().findViewById<ImageView>(R.id.close)
        if (finishedButton != null) {
            // The close button passes this dialog to navigationHost.showFragment.
            finishedButton.setOnClickListener {
                finishedButton.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    navigationHost.showFragment(this@ModifyUserRemarkModal)
                }
                finishedButton.postDelayed({
                    finishedButton.isClickable = true
                }, 500)
            }
        }


        // The field is prefilled only for a non-empty remark, so a null or "" remark leaves the
        // layout's default text.
        if(!currentRemark.isNullOrEmpty()){
            requireView().findViewById<EditText>(R.id.remarkEditText).setText(currentRemark)
        }
        // For the [modify] button.
        val termButton = requireView().findViewById<MaterialButton>(R.id.modify)
        if (termButton != null) {
            termButton.setOnClickListener {
                termButton.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // The guard ends the coroutine before track is called, so no tracker is left
                    // shown. The button still re-enables after 500 ms.
                    if(this@ModifyUserRemarkModal.toUserId<=0) {
                        AppUtils.showToast(termButton.context, "未选择用户")
                        return@launch
                    }
                    // The text is trimmed, so input of only spaces is sent as an empty remark.
                    val editRemark = requireView().findViewById<EditText>(R.id.remarkEditText).text.toString().trim()
                    MyAppDonatePage.PrHandler.track(navigationHost)
                    val uId = this@ModifyUserRemarkModal.toUserId
                    val result = safeRequest {
                        UserApi.get().setComment(
                            it, editRemark, uId
                        )
                    }
                    if (result is Result.Success) {
                        val httpResult = result.value
                        MyAppDonatePage.PrHandler.hide(navigationHost)
                        navigationHost.attachFragment(this@ModifyUserRemarkModal, editRemark)
                    }
                    if (result is Result.Failure) {
                        val httpFailure = result.failure
                        MyAppDonatePage.PrHandler.hide(navigationHost)
                        httpFailure.reportFailure()
                    }
                }
                termButton.postDelayed({
                    termButton.isClickable = true
                }, 500)
            }
        }
    }
}
