/*
 * Opens an age picker on the profile edit page and writes the chosen age into the page's view
 * model. A click can first make the target view unclickable. It then launches AgePickerCoroutine
 * on the main dispatcher and re-enables the view after delay milliseconds through postDelayed. The
 * re-enable timer starts at once and does not wait for the picker. The coroutine marks the page as
 * having unsaved changes before the picker opens, even if nothing is picked.
 */
package app.profile.edit

import android.view.View
import android.widget.TextView
import app.api.ViewIds
import app.login.LoginManager
import app.message.util.showPicker
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BasicInfoClickListener(val targetView: View,
                             val disabledOnClick: Boolean,
                             val view: View,
                             val delay: Long,
                             val page: ProfileEditPage) : View.OnClickListener {
    override fun onClick(v: View) {
        if (disabledOnClick) {
            targetView.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch(block = AgePickerCoroutine(this))
        if (disabledOnClick) {
            targetView.postDelayed({
                targetView.isClickable = true
            }, delay)
        }
    }

    class AgePickerCoroutine(private val owner: BasicInfoClickListener) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            val page = owner.page
            page.hasUnsavedChanges = true
            val n_list = AppUtils.getAgeList()
            val ageText: CharSequence = (page.findViewCached(ViewIds.ageTextView) as TextView?)?.text ?: ""
            // indexOf gives -1 when the shown age text is missing or empty, and that sends control
            // to the fallback below.
            var defaultIndex = n_list.indexOf(ageText)
            // Fall back to a default age depending on the user's sex.
            if (defaultIndex == -1) {
                // Only userSex equal to 1 selects the first fixed entry, and every other value
                // selects the second. If that entry is not in the list, the index stays -1.
                defaultIndex = if (LoginManager.userSex == 1) {
                    AppUtils.getAgeList().indexOf("22岁")
                } else {
                    AppUtils.getAgeList().indexOf("25岁")
                }
            }
            val host = page.pickerHost()
            val n_args = mapOf("list" to AppUtils.getAgeList(),
                               "default_index" to defaultIndex)
            host.showPicker("singlePicker", n_args) {
                val age = it as String?
                if (!age.isNullOrEmpty()) {
                    // Only the first two characters are parsed as the age. A non-numeric prefix
                    // gives null and leaves userInfo unchanged.
                    val ageNumber = age.substring(0, 2).toIntOrNull()
                    if (ageNumber != null) {
                        val viewModel = page.profileViewModel
                        val old = viewModel.userInfo.value
                        if (old != null) {
                            // A copy with only age changed replaces the value. When no user info
                            // is loaded yet, the pick is discarded.
                            viewModel.userInfo.value = old.copy(age = ageNumber)
                        }
                    }
                }
            }
        }
    }
}
