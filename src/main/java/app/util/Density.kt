@file:JvmName("DensityKt")

package app.util

import android.content.res.Resources

/** [value] density-independent pixels in pixels of this screen, rounded. */
fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dp(value: Int): Int = dp(value.toFloat())

fun dpToPx(value: Float): Int = dp(value)

fun dpToPx(value: Int): Int = dp(value.toFloat())

/** This many density-independent pixels in pixels (`30.dp()`). */
@JvmName("dpOf") fun Int.dp(): Int = dp(this)

@JvmName("dpOf") fun Float.dp(): Int = dp(this)

/** This many density-independent pixels in pixels. */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dp(this)

@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = dp(this)
