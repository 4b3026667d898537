package pub.fury.platform.ui.theme

import android.content.Context
import android.graphics.Color

/** The chat page's theme colours: white surfaces (input bar, panels), a light grey outline (the title avatar's ring). */
object ThemeColors {
    @Suppress("UNUSED_PARAMETER")
    fun surface(context: Context) = Color.WHITE
    @Suppress("UNUSED_PARAMETER")
    fun outline(context: Context) = Color.LTGRAY
}
