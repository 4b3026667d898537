package app.user.detail

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.discover.feeds.ImageItem
import kotlinx.coroutines.launch

// The report page's image actions on its view model: add a picked image (compress, upload), retry a failed one, delete one.

fun ReportUserViewModel.processImage(path: String, context: Context) {
    viewModelScope.launch { selectImage(this@processImage, path, context) }
}

/** Uploads [image] again (after a failed upload): it goes back to the end of the list as a new item. */
suspend fun ReportUserViewModel.uploadImage(image: ImageItem, context: Context) {
    images.remove(image.itemId)
    selectImage(this, image.path, context)
}

fun ReportUserViewModel.deleteImage(image: ImageItem) {
    images.remove(image.itemId)
    updateImages()
}
