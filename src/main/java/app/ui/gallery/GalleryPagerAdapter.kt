/*
 * Feeds a ViewPager with zoomable PhotoView pages, one per URL in data, each loading the full
 * image while the same-index thumbnail shows first. instantiateItem builds a page, adds it to the
 * container and returns the view as its own key, which isViewFromObject matches by equality and
 * destroyItem removes. Clicks run the optional suspend handler on the main thread.
 */
package app.ui.gallery

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.bumptech.glide.load.resource.bitmap.CenterInside
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryPagerAdapter(
  private val data: ArrayList<String>,
  private val thumbnails: ArrayList<String>,
  private val onItemClick: (suspend (View) -> Unit)?,
) : PagerAdapter() {
  /** The pictures' urls, read by the gallery's page listener. */
  @JvmField val images: ArrayList<String> = data

  override fun isViewFromObject(view: View, obj: Any) = view == obj

  override fun getCount() = data.size


  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val imageView = PhotoView(container.context)

    imageView.apply {
      minimumScale = 0.5f
      maximumScale = 2.0f
      isZoomable   = true
      // A position past the end of data leaves the tag null, so no image is loaded below.
      tag          = data.getOrNull(position)

      setOnClickListener {
        // Block repeated clicks until the delay has passed
        isClickable = false
        CoroutineScope(Dispatchers.Main).launch {
          onItemClick?.invoke(this@apply)
        }
        // Clicking comes back after 500 ms whether or not the handler has finished.
        postDelayed({ isClickable = true }, 500)
      }
    }
    imageView.tag?.let { url ->
      // First load the smaller image
      val thumbnailRequest = Glide.with(Utils.getApp().applicationContext)
        .load(thumbnails.getOrNull(position))
      Glide.with(Utils.getApp().applicationContext)
        .load(url)
        .thumbnail(thumbnailRequest)
        .optionalTransform(CenterInside())
        .into(imageView)
    }

    // -1 is MATCH_PARENT, so the page fills the container both ways.
    container.addView(imageView, ViewGroup.LayoutParams(-1, -1))
    return imageView
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }
}
