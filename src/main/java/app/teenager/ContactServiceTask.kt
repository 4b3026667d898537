/*
 * Offers the teenager-mode support contact in a confirm dialog and, once it is confirmed, copies
 * that contact to the clipboard and shows a toast. The page starts it as a coroutine block, and
 * invoke only forwards to run.
 */
package app.teenager

import com.garrerix.android.R
import android.content.ClipData
import android.content.ClipboardManager
import app.message.util.showResToast
import app.ui.dialog.ConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ContactServiceTask(private val page: TeenagerInterceptPage) : suspend CoroutineScope.() -> Unit {
    constructor(page: TeenagerInterceptPage, completion: Continuation<*>?) : this(page)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The sixth argument, confirmResult, is non-null, so create goes straight to open rather
        // than ask; only the confirm button yields true.
        val flag = ConfirmDialog.AppRouteConfig.create(
            page.getString(R.string.teenager_kf_go_support),
            TeenagerInterceptPage.getServiceContact(page),
            0,
            true,
            false,
            true,
            null,
            null,
            null,
            null,
            null,
            page.getString(R.string.teenager_kf_cancel),
            null,
        )

        // The result is Any?, so it is compared with true; null or any other value skips the copy.
        if (flag == true) {
            val app = page.getContext()
            val obj = if (app != null) {
                app.getSystemService("clipboard")
            } else {
                null
            }
            // Without a context or a clipboard service, the copy and the toast are both skipped.
            val manager = if (obj is ClipboardManager) {
                obj
            } else {
                null
            } ?: return

            // The contact serves as both the clip's label and its text.
            manager.setPrimaryClip(
                ClipData.newPlainText(
                    TeenagerInterceptPage.getServiceContact(page),
                    TeenagerInterceptPage.getServiceContact(page)
                )
            )

            showResToast(R.string.teenager_kf_copy_success, false, 2)
        }
    }
}
