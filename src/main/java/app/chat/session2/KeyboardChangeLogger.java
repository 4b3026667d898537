/*
 * Shared callback for keyboard changes that only logs, when debug logging is on, whether the
 * keyboard is visible and how tall it is.
 */
package app.chat.session2;

import android.util.Log;

import app.debug.DebugFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class KeyboardChangeLogger extends Lambda implements Function2 {
    public static final KeyboardChangeLogger INSTANCE = new KeyboardChangeLogger();

    public KeyboardChangeLogger() {
        super(2);
    }

    @Override
    public Object invoke(Object visible, Object height) {
        // Unboxing throws on a null flag or height, even when logging is off.
        boolean isVisible = (Boolean) visible;
        int keyboardHeight = ((Number) height).intValue();
        if (DebugFlags.enabled) {
            String message = "onKeyboard change: visible=" + isVisible + " height=" + keyboardHeight;
            if (message != null) {
                Log.i("PANEL", message.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
