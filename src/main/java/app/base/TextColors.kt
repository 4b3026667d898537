package app.base

import android.content.Context
import android.graphics.Color
import app.navigation.theme.ThemeColors

/** Text colours of the theme: the plain text colour (textColorPrimary) and the highlighted one (colorPrimary). */
fun Context.normalTextColor(): Int =
    obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run { getColor(0, Color.BLACK).also { recycle() } }

fun Context.highlightTextColor(): Int = ThemeColors.themeColor(this)
