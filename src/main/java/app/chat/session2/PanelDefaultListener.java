/*
 * Shared callback for the panel returning to its default state. It only logs, and only when debug
 * logging is on.
 */
package app.chat.session2;

import android.util.Log;

import app.debug.DebugFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PanelDefaultListener extends Lambda implements Function0 {
    public static final PanelDefaultListener INSTANCE = new PanelDefaultListener();

    public PanelDefaultListener() {
        super(0);
    }

    @Override
    public Object invoke() {
        if (DebugFlags.enabled) {
            Log.i("PANEL", "onPanelDefault state".toString());
        }
        return Unit.INSTANCE;
    }
}
