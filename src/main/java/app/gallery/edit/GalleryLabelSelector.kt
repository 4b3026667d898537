/*
 * Turns an ImageItem into a text label: mode 0 gives its photoId (null becomes "0"), and any other
 * mode gives its non-empty url or "_".
 */
package app.gallery.edit

import app.discover.feeds.ImageItem

class GalleryLabelSelector(
        /** 0 = indexLabel, 1 = captionLabel */
        private val mode: Int) : (ImageItem) -> CharSequence {
    companion object {
        val indexLabel = GalleryLabelSelector(0)
        val captionLabel = GalleryLabelSelector(1)
    }

    override fun invoke(item: ImageItem) = when(mode) {
        0 -> (item.photoId ?: 0).toString()
        else -> item.url?.takeIf(String::isNotEmpty) ?: "_"
    }
}
