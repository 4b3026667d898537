package app.gallery

import android.content.Context
import app.gallery.model.ChatLaunchArgs

/** The picture chosen in the album (AppUtils.openGallerySelector). */
typealias GalleryResult = ChatLaunchArgs

/** The callback of "gallerySelector": a chosen file path reaches [onResult]; nothing chosen, nothing happens. */
class GalleryResultHandler(private val context: Context, private val onResult: (GalleryResult) -> Unit) : (String?) -> Unit {
    override fun invoke(path: String?) {
        if (!path.isNullOrEmpty()) onResult(GalleryResult(context, path))
    }
}
