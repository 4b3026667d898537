package app.navigation.theme

import android.content.Context
import android.util.TypedValue

/** Colours of the current theme. */
object ThemeColors {
    /** The background of cards: the theme's surface colour (colorSurface), white when the theme has none. */
    @JvmStatic
    fun cardBackgroundColor(context: Context): Int {
        val value = TypedValue()
        val found = context.theme.resolveAttribute(com.google.android.material.R.attr.colorSurface, value, true)
        return if (found) value.data else 0xFFFFFFFF.toInt()
    }

    /** The theme's own colour (colorPrimary). */
    @JvmStatic
    fun themeColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }

    /** The info card's (UserCardItem's) name of themeColor. */
    @JvmStatic
    fun getThemeColor(context: Context): Int = themeColor(context)

    /** The theme's text colour (textColorPrimary): a chat title's. */
    @JvmStatic
    fun resolveColor(context: Context): Int = com.google.android.material.color.MaterialColors.getColor(context, android.R.attr.textColorPrimary, android.graphics.Color.BLACK)
}
