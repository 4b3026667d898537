/*
 * Deletes a timeline entry after the user confirms. When invoked, it shows a ConfirmDialog with
 * delete and cancel labels. Only a confirmation starts TimelineDeleteCoroutine with the page's
 * view model and feedsModel.
 */
package app.user.detail

import app.message.util.launchCoroutine
import app.ui.dialog.ConfirmDialog
import com.garrerix.android.R
import com.garrerix.android.features.discover.FeedsModel
import kotlinx.coroutines.launch

class UserTimelineDeleteJob(private val page: DiscoverFeedFragment, private val feedsModel: FeedsModel) {
    suspend operator fun invoke() {
        // Returns without a dialog when the page has no context.
        val context = page.context ?: return
        // The result is compared with true, so a false or null result from the dialog cancels the
        // delete.
        if (ConfirmDialog.show(context.getString(R.string.confirm_title), buttonTextSaveRes = R.layout.confirm_dialog_delete,
                showTimesSaveCheckbox = true,
                richTextContent = true,
                largeTitle = false,
                buttonPositiveTextSave = context.getString(R.string.confirm_delete_positive),
                buttonNegativeTextSave = context.getString(R.string.photo_cancel)) == true) {

            val viewModel = page.requireViewModel()
            // The delete runs in the scope from viewModel.bindLifecycle, so invoke returns without
            // waiting for it to finish.
            viewModel.bindLifecycle().launch {
                TimelineDeleteCoroutine(viewModel, feedsModel).execute()
            }
        }
    }
}
