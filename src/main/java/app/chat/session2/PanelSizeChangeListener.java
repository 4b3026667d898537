/*
 * Shared six-argument callback for panel size changes that only logs, when debug logging is on,
 * the panel view and its new width and height.
 */
package app.chat.session2;

import android.util.Log;

import app.debug.DebugFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

public final class PanelSizeChangeListener extends Lambda implements Function6 {
    public static final PanelSizeChangeListener INSTANCE = new PanelSizeChangeListener();

    public PanelSizeChangeListener() {
        super(6);
    }

    @Override
    public Object invoke(Object stateValue, Object portrait, Object oldWidth, Object oldHeight, Object width, Object height) {
        // All six arguments are cast in turn. The orientation flag and the old size are unboxed
        // only to be discarded, yet a wrong type or a null among them still throws.
        com.effective.android.panel.view.panel.IPanelView state = (com.effective.android.panel.view.panel.IPanelView) stateValue;
        ((Boolean) portrait).booleanValue();
        ((Number) oldWidth).intValue();
        ((Number) oldHeight).intValue();
        int newWidth = ((Number) width).intValue();
        int newHeight = ((Number) height).intValue();
        if (DebugFlags.enabled) {
            String message = "onPanelSizeChange:" + state + " width=" + newWidth + " height=" + newHeight;
            if (message != null) {
                Log.i("PANEL", message.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
