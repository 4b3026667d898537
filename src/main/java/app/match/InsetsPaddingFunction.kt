/*
 * Inset handler that clears the view's top padding whatever insets or padding values it receives,
 * and passes the insets on unchanged.
 */
package app.match

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.drawable.PaddingParams as Padding

object InsetsPaddingFunction : (View, WindowInsetsCompat, Padding) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat, padding: Padding): WindowInsetsCompat {
        view.updatePadding(
            top = 0
        )
        return insets
    }
}
