package app.widget.common.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Shows [layoutId] in a popup at [anchor] ([gravity], offsets [x]/[y]); [bind] gets the popup's view.
 * [widthMode] 1 = as wide as the anchor, else wrap content.
 */
fun showAnchoredPopup(context: Context, anchor: View, layoutId: Int, widthMode: Int, gravity: Int, x: Int, y: Int,
                      focusable: Boolean, outsideTouchable: Boolean, bind: (View) -> Unit): PopupWindow {
    val content = LayoutInflater.from(context).inflate(layoutId, null)
    val width = if (widthMode == 1) anchor.width else ViewGroup.LayoutParams.WRAP_CONTENT
    return PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, focusable).apply {
        isOutsideTouchable = outsideTouchable
        bind(content)
        showAsDropDown(anchor, x, y, gravity)
    }
}
