/*
 * Uploads one picked feedback image. It adds the image as a pending item, compresses it, uploads
 * the compressed file, then records either its url or an error message, refreshing the view model
 * after each change.
 */
package e.a.a.a.d.feedback

import android.content.Context
import app.common.CompressUtil
import app.discover.feeds.ImageItem
import app.message.util.uploadFile
import app.party.model.FeedTab
import kotlin.coroutines.cancellation.CancellationException

suspend fun uploadSelectedImage(vm: FeedbackViewModel, path: String, activity: Context) {
    val img = ImageItem(path, "", true)
    // The item is stored under its itemId before any work starts, so the list shows it while
    // compression and upload run.
    vm.images[img.itemId] = img
    vm.refreshImages()

    try {
        val compressFile = CompressUtil.compressImage(activity, path)
        if (compressFile != null && compressFile.isNotEmpty()) {
            val result = uploadFile(activity, compressFile, type = FeedTab.INSTANCE)
            if (result.failureOrNull() != null) {
                throw RuntimeException(result.failureOrNull()!!.message)
            }
            // Without an uploaded url the item is left as it is
            val url = result.getOrNull()?.url ?: return
            img.url = url
            img.uploading = false
            vm.refreshImages()
        } else {
            throw RuntimeException("压缩图片失败")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        // Any compression or upload failure ends up here as the item's visible error text.
        img.error = e.localizedMessage
        vm.refreshImages()
    }
}
