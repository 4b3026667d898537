/*
 * Keeps a gallery being edited as a map of image items keyed by item id, and republishes it as a
 * sorted LiveData list with trailing placeholder models after every change. setImages loads
 * existing photos, and onSelectedImage adds a local image that is compressed and uploaded in
 * viewModelScope. onSavePressed refuses to save while any item is uploading or has an error.
 * Otherwise it sends the items' labels through gallerySave.
 */
package app.gallery.edit

import app.result.Result
import app.result.failure
import app.result.value
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.CompressUtil
import app.discover.feeds.FeedPlaceholderFooterModel
import app.discover.feeds.FeedPlaceholderModel
import app.discover.feeds.IdSource
import app.discover.feeds.ImageItem
import app.message.util.uploadFile
import app.message.util.withUserId
import app.party.model.AlbumTab
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import pub.fury.im.features.user.PhotoInfo
import pub.fury.lib.meta.Failure
import pub.fury.platform.conf.UploadResp

class EditGalleryViewModel : ViewModel() {
    /**
     * Keyed by itemId, so a later item with the same id replaces the earlier one; iteration
     * follows insertion order.
     */
    val imagesByIndex = LinkedHashMap<Int, ImageItem>()
    @JvmField val imageList = MutableLiveData<List<IdSource>>()

    init {
        // Until setImages runs, observers see only the add placeholder.
        imageList.value = listOf(FeedPlaceholderModel())
    }

    /**
     * A null list is treated as empty. The map is cleared first, so the published list reflects
     * only these photos.
     */
    fun setImages(list: List<PhotoInfo>?) {
        val photos = list ?: emptyList()
        imagesByIndex.clear()
        for (i in photos.map { photo ->
            ImageItem(
                photo.middleUrl,
                null,
                false,
                photo.id
            )
        }) {
            imagesByIndex[i.itemId] = i
        }
        updateImageList()
    }

    fun updateImageList() {
        // Sorted ascending by itemId through ImageIndexComparator, independent of insertion order.
        val imgList = imagesByIndex.values.sortedWith(ImageIndexComparator()).toMutableList<IdSource>()
        // Nine or more images get no add placeholder.
        if (imgList.size < 9) {
            imgList.add(FeedPlaceholderModel())
        }
        // Size 2 here means one image plus the placeholder, so a footer is added: one image gives
        // [image, placeholder, footer], while zero images gives just [placeholder].
        if (imgList.size == 2) {
            imgList.add(FeedPlaceholderFooterModel())
        }
        imageList.value = imgList
    }

    suspend fun onSavePressed(): Result<Boolean> {
        // Uploading is checked before errors, so an item in both states reports the uploading
        // message.
        if (imagesByIndex.filterValues { it.uploading }.isNotEmpty()) {
            return Result.Failure(Failure("相片正在上传中..."))
        } else if (imagesByIndex.filterValues { it.error != null }.isNotEmpty()) {
            return Result.Failure(Failure("图片上传失败"))
        }

        // Each value is the item's non-empty url or "_", in map insertion order; for urls "a" and
        // "" this gives "a,_".
        val orderList = imagesByIndex.values.joinToString(",",
            transform = GalleryLabelSelector.captionLabel
        )
        // Each value is the item's photoId, or 0 when it is null, in the same order as the other
        // list.
        val captionList = imagesByIndex.values.joinToString(",",
            transform = GalleryLabelSelector.indexLabel
        )

        return withUserId { userId ->
            gallerySave(userId, orderList, captionList)
        }.mapSuccess { true }
    }

    fun onSelectedImage(context: Context, path: String) {
        viewModelScope.launch {
            // The item is stored and published as uploading before compression starts, so it shows
            // at once and blocks saving until it finishes.
            val image = ImageItem(path, "", true)
            imagesByIndex[image.itemId] = image
            updateImageList()
            try {
                val compressedPath = CompressUtil.compressImage(context, path)
                if (compressedPath.isNullOrEmpty()) {
                    throw RuntimeException("压缩图片失败")
                }
                val result = uploadFile(context, compressedPath, type = AlbumTab.INSTANCE)
                if (result.failure != null) {
                    throw RuntimeException(result.failure!!.message)
                }
                val upload: UploadResp? = result.value
                val url = upload?.url
                if (url != null) {
                    image.url = url
                    image.uploading = false
                    updateImageList()
                }
            } catch (ex: Exception) {
                // Rethrown so that cancelling viewModelScope is not turned into an item error.
                if (ex is CancellationException) throw ex
                ex.printStackTrace()
                // A non-null error keeps onSavePressed failing until this item is replaced or the
                // images are reloaded.
                image.error = ex.localizedMessage
                image.uploading = false
                updateImageList()
            }
        }
    }
}
