@file:JvmName("ChatUtilsKt")
@file:JvmMultifileClass

package app.message.util

import android.view.View

/** The user page's call form of [View.fadeOut]. */
@JvmName("fadeOutView")
fun fadeOut(view: View) = view.fadeOut()
@JvmName("fadeInView")
fun fadeIn(view: View) = view.fadeIn()
