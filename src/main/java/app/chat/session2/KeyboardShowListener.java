/*
 * Zero-argument callback that, when the keyboard is shown, logs if debug logging is on and then
 * tells the page reached through its installer that the input panel is shown.
 */
package app.chat.session2;

import android.util.Log;

import app.debug.DebugFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeyboardShowListener extends Lambda implements Function0 {
    public final PanelListenerInstaller installer;

    public KeyboardShowListener(PanelListenerInstaller panelListenerInstaller) {
        super(0);
        this.installer = panelListenerInstaller;
    }

    @Override
    public Object invoke() {
        if (DebugFlags.enabled) {
            Log.i("PANEL", "onKeyboard show".toString());
        }
        // The page is notified whether or not debug logging is on.
        this.installer.page.onInputPanelShown();
        return Unit.INSTANCE;
    }
}
