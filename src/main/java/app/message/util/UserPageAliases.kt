@file:JvmName("ChatUtilsKt")
@file:JvmMultifileClass

package app.message.util

import android.view.View

/** The user page's call form of [View.fadeOut]. */
@JvmName("fadeOutView")
fun fadeOut(view: View) = view.fadeOut()

/** The in-call gift effect's call form of [View.fadeIn]. */
@JvmName("fadeInView")
fun fadeIn(view: View) = view.fadeIn()
