package app.common

import android.view.View
import com.bumptech.glide.Glide

/** The app's name for Glide's entry point. */
object GlideApp {
    fun with(view: View) = Glide.with(view)
}
