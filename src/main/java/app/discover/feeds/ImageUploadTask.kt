/*
 * Adds an image item flagged as uploading to the view model and publishes it, then compresses and
 * uploads the file; every later change to the item is followed by another publish.
 */
package app.discover.feeds

import android.content.Context
import pub.fury.platform.conf.UploadResp
import app.common.CompressUtil
import app.message.util.uploadFile
import app.upload.UploadType
import kotlin.coroutines.cancellation.CancellationException

/**
 * Compresses [imagePath], uploads it to the server, and on success stores the
 * url on its [ImageItem]. Any failure is logged and recorded in [ImageItem.error].
 */
suspend fun ImageUploadTask(
    viewModel: PhotoGridViewModel,
    imagePath: String,
    context: Context
) {
    val item = ImageItem(imagePath, "", true)
    viewModel.images[item.itemId] = item
    viewModel.publishItems()
    try {
        val compressedPath = CompressUtil.compressImage(context, imagePath)
        if (compressedPath.isNullOrEmpty()) {
            throw RuntimeException("压缩图片失败")
        }
        val result = uploadFile(context, compressedPath, type = UploadType.IMAGE)
        if (result.failureOrNull() != null) {
            throw RuntimeException(result.failureOrNull()!!.message)
        }
        val uploadRes: UploadResp? = result.getOrNull()
        val url = uploadRes?.url
        // A success without a url leaves the item still uploading, with no error set and no
        // further publish.
        if (url != null) {
            item.url = url
            item.uploading = false
            viewModel.publishItems()
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of being recorded as the item's
        // error.
        if (e is CancellationException) throw e
        e.printStackTrace()
        item.error = e.localizedMessage
        viewModel.publishItems()
    }
}
