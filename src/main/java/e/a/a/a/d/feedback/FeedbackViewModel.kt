/*
 * Keeps feedback images in a map keyed by _id and republishes them through imageData, sorted by
 * _id.
 */
package e.a.a.a.d.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.discover.feeds.FeedPlaceholderModel
import app.discover.feeds.IdSource
import app.discover.feeds.ImageItem

/**
 * 上传相片的VM
 * */
class FeedbackViewModel : ViewModel() {
	/**
	 * 上传相片的
	 * [ImageItem._id]
	 * [ImageItem.photoId]
	 * */
	val images = LinkedHashMap<Int, ImageItem>()

	/**
	 * 用于相册显示的图片
	 * */
	val imageData = MutableLiveData<List<IdSource>>(mutableListOf<IdSource>(FeedPlaceholderModel()))

	/**
	 * 图片数据列表(用于显示)
	 * */
	fun refreshImages() {
		val displayImages = images.values.sortedWith { o1, o2 ->
			compareValues(o1._id, o2._id)
		}.toMutableList<IdSource>()


		// The add tile is appended only below nine images: 3 images give 4 entries, 9 give 9.
		if (displayImages.size < 9) {
			displayImages.add(FeedPlaceholderModel())
		}
		imageData.value = displayImages
	}
}
