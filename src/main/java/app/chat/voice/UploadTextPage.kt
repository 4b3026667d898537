/*
 * Lets the user enter text and uploads it as a text item for the item number passed as sn, as
 * either a greeting or a reply depending on the fromSayHi argument. The click handler reads and
 * trims the input, shows a loading dialog and calls upDateText. It then dismisses the dialog and,
 * on success, opens UploadTextPage through the navigation host; failures are reported instead.
 */
package app.chat.voice

import app.navigation.base.BaseFragment2
import app.result.Result
import android.os.Bundle
import android.view.View
import app.message.util.safeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.message.util.reportFailure
import app.ui.dialog.LoadingDialog
import app.navigation.showPage
import app.util.AppUtils.showToastRes
import com.garrerix.android.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers

class UploadTextPage : BaseFragment2() {

    override val layoutId: Int get() = R.layout.fragment_uplaod_text_page

    /**
     * Both arguments are read lazily, so they must be set before first use; requireArguments
     * throws if there are none, and a missing key gives 0 or false.
     */
    private val messageId by lazy { requireArguments().getInt("sn") }
    private val fromSayHi by lazy { requireArguments().getBoolean("fromSayHi") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { navigateBack() }
        toolbar.setTitle(if (fromSayHi) R.string.say_hi else R.string.reply)

        val uploadBtn = requireView().findViewById<MaterialButton>(R.id.upload)
        uploadBtn?.setOnClickListener {
            // Clicks are blocked here and re-enabled 500 ms later by postDelayed, which is
            // scheduled right after launch, so the delay does not wait for the upload to finish.
            uploadBtn.isClickable = false

            CoroutineScope(Dispatchers.Main).launch {
                //获取文章内容
                val text = this@UploadTextPage.view?.findViewById<TextInputEditText>(R.id.contentEditText)?.text?.toString()?.trim()

                //判断文章内容是否正确
                if (text.isNullOrEmpty()) {
                    showToastRes(uploadBtn.context, R.string.noContent)
                    return@launch
                }

                //上传文章内容
                LoadingDialog.show(navigationHost)

                val resp = upDateText(messageId, text)

                //判断上传内容并返回结果
                when (resp) {
                    is Result.Success -> {
                        LoadingDialog.dismiss(navigationHost)
                        navigationHost.showPage<UploadTextPage>(true)
                    }
                    is Result.Failure -> {
                        LoadingDialog.dismiss(navigationHost)
                        resp.failure.reportFailure()
                    }
                }
            }

            //点击间隔
            uploadBtn.postDelayed({ uploadBtn.isClickable = true }, 500)
        }
    }

    /**
     * Only the text value varies; the item type is fixed to "text" and the remaining fields are
     * sent as empty strings and 0.
     */
    suspend fun upDateText(sn: Int, text: String): Result<Any?> {
        //上传文本信息
        return if (fromSayHi) {
            safeRequest { username -> AssistantApi.get().updateHiItem(username, sn, "text", text, "", "", 0) }
        } else {
            safeRequest { username -> AssistantApi.get().updateReplyItem(username, sn, "text", text, "", "", 0) }
        }
    }
}
