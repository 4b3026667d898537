package app

import android.util.Log
import app.debug.DebugFlags
import com.effective.android.panel.view.panel.IPanelView

/** The chat page's panel listeners: the keyboard or a panel came up (logged). */
object PanelCallbacks {
    val keyboardChange: () -> Unit = { if (DebugFlags.enabled) Log.i("PANEL", "onKeyboard") }
    val panelChange: (IPanelView?) -> Unit = { if (DebugFlags.enabled) Log.i("PANEL", "onPanel: $it") }
}
