package e.a.a.a.d.feedback

import androidx.lifecycle.ViewModelProvider
import app.gallery.GalleryResult

/** A picture chosen for the feedback: it joins the page's pictures and is uploaded. */
class ImagePickCallback(private val page: FeedbackPage) : (GalleryResult) -> Unit {
    override fun invoke(result: GalleryResult) {
        val viewModel = ViewModelProvider(page).get(FeedbackViewModel::class.java)
        page.launch { uploadSelectedImage(viewModel, result.path, result.context) }
    }
}
