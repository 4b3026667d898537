package app.util

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The image loader (Glide) of [view], as the reward dialog names it. */
fun bindImageUrl(view: View): RequestManager = Glide.with(view)

/** The same, as the chat list's top menus call it. */
fun imageLoader(view: View): RequestManager = bindImageUrl(view)
