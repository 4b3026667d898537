/*
 * Keeps the images picked for a user report, keyed by item id, and publishes them sorted by id to
 * imageItems for display.
 */
package app.user.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.discover.feeds.FeedPlaceholderModel
import app.discover.feeds.IdSource
import app.discover.feeds.ImageItem

class ReportUserViewModel : ViewModel() {

    class ImageComparator : Comparator<ImageItem> {
        override fun compare(p0: ImageItem?, p1: ImageItem?): Int {
            return compareValues(p0!!.itemId, p1!!.itemId)
        }
    }

    /**
     * Starts with only the placeholder, so an empty picker shows the add slot.
     */
    val imageItems = MutableLiveData<List<IdSource>>(listOf<IdSource>(FeedPlaceholderModel()))

    val images: LinkedHashMap<Int, ImageItem> = LinkedHashMap()

    fun updateImages() {
        val values = images.values
        val list = values.sortedWith(ImageComparator())
        val mutableList = list.toMutableList<IdSource>()
        // Below nine images a placeholder slot for adding another one is appended
        if (mutableList.size < 9) {
            mutableList.add(FeedPlaceholderModel())
        }

        // postValue lets background coroutines such as uploads publish the list.
        imageItems.postValue(mutableList)
    }

}
