package app.gallery

import android.content.Context

/** An image picked in the gallerySelector dialog: its file [path]. */
class GalleryResult(@JvmField val context: Context, @JvmField val path: String)

/** Result callback of the gallerySelector route: a picked path reaches [onResult], a dismissed dialog nothing. */
class GalleryResultHandler(private val context: Context, private val onResult: (GalleryResult) -> Unit) : (String?) -> Unit {
    override fun invoke(path: String?) {
        if (!path.isNullOrEmpty()) onResult(GalleryResult(context, path))
    }
}
