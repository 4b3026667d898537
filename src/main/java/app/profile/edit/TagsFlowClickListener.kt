/*
 * Click handler for the tags row. It opens an editor seeded with the current tags, turns the
 * returned list into a JSON array string and saves it through the profile view model. On success,
 * it pushes the new list to tagsLiveData. With debounce on, the view is disabled on click and
 * re-enabled after debounceMillis.
 */
package app.profile.edit

import app.result.Result
import android.view.View
import android.widget.LinearLayout
import app.message.util.reportFailure
import app.util.AppUtils.showToastRes
import com.garrerix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TagsFlowClickListener(
    private val view: View,
    private val debounce: Boolean,
    private val container: View,
    private val debounceMillis: Long,
    private val page: ProfileEditPage
) : View.OnClickListener {

    override fun onClick(clicked: View) {
        if (debounce) {
            view.isClickable = false
        }

        // launch returns at once, so the re-enable below is timed from the click, not from when
        // the editor closes or the save finishes.
        CoroutineScope(Dispatchers.Main).launch invoke@{
            val container = this@TagsFlowClickListener.container as LinearLayout
            val profileVm = ProfileEditPage.profileViewModelOf(page)
            val tags = profileVm.getTagsData()

            // 如果为空，弹出提示
            if (tags.isNullOrEmpty()) {
                showToastRes(container.context, R.string.data_is_empty)
                return@invoke
            }

            // 跳转到编辑页面
            val host = ProfileEditPage.getHostDelegate(page)
            val result = host.navigateForResult("editOneProperty", setup = TagsMapInitializer(tags)) as List<String>?

            if (result.isNullOrEmpty()) {
                // A null or empty result ends the flow with no save and no toast.
                return@invoke
            }

            // JSON 数组处理
            val jsonBuilder = StringBuilder("[")
            for (item in result) {
                // Backslashes are escaped before quotes so that the backslashes added for quotes
                // are not doubled again; for example, the items a and x"y build ["a","x\"y",
                // before the trailing comma is removed.
                jsonBuilder.append("\"${item.replace("\\", "\\\\").replace("\"", "\\\"")}\",")
            }
            if (jsonBuilder.endsWith(",")) {
                // The result is non-empty here, so a trailing comma always exists and is the last
                // character removed.
                jsonBuilder.deleteCharAt(jsonBuilder.lastIndexOf(","))
            }
            jsonBuilder.append("]")

            val outcome = ProfileEditPage.profileViewModelOf(page).updateTags(jsonBuilder.toString())

            if (outcome is Result.Failure) {
                outcome.failure.reportFailure(true) // 显示错误
            }

            if (outcome is Result.Success) {
                // On success, the live data receives the edited list itself, not the JSON string
                // that was sent.
                showToastRes(container.context, R.string.success)

                // 更新数据
                ProfileEditPage.profileViewModelOf(page).tagsLiveData.value = result
            }
        }

        // 恢复点击状态
        if (debounce) {
            view.postDelayed({ view.isClickable = true }, debounceMillis)
        }
    }
}
