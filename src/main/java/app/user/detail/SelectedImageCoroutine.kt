/*
 * Adds a picked image to the report view model as an uploading item, then compresses and uploads
 * it. It then sets the item's URL or error and republishes the list after each change.
 */
package app.user.detail

import app.message.util.uploadFile
import android.content.Context
import app.common.CompressUtil
import app.discover.feeds.ImageItem
import app.party.model.FeedTab
import app.result.failure
import app.result.value
import pub.fury.platform.conf.UploadResp
import kotlin.coroutines.cancellation.CancellationException

suspend fun selectImage(viewModel: ReportUserViewModel, someString: String, context: Context) {
    val item = ImageItem(someString, "", true)
    // An existing item with the same itemId is replaced and keeps its map position.
    viewModel.images.put(item.itemId, item)
    viewModel.updateImages()
    try {
        val compressImage = CompressUtil.compressImage(context, someString)
        if (compressImage == null || compressImage.isEmpty()) {
            // Compression and upload failures are thrown so the catch below records their message
            // on the item.
            throw RuntimeException("压缩图片失败")
        }
        val result = uploadFile(context, compressImage, type = FeedTab.INSTANCE)
        val failure = result.failure
        if (failure == null) {
            val uploadResp = result.value
            val url = uploadResp?.url
            if (url != null) {
                item.url = url
                item.uploading = false
                viewModel.updateImages()
            }
        } else {
            throw RuntimeException(failure.message)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still cancels instead of showing as an upload
        // error.
        if (e is CancellationException) throw e
        e.printStackTrace()
        item.error = e.localizedMessage
        viewModel.updateImages()
    }
}
