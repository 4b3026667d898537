/*
 * One-argument callback for a panel being shown: it logs the panel view it receives when debug
 * logging is on, then notifies the page through the installer that created it.
 */
package app.chat.session2;

import android.util.Log;

import app.debug.DebugFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PanelShowListener extends Lambda implements Function1 {
    public final PanelListenerInstaller installer;

    public PanelShowListener(PanelListenerInstaller panelListenerInstaller) {
        super(1);
        this.installer = panelListenerInstaller;
    }

    @Override
    public Object invoke(Object value) {
        com.effective.android.panel.view.panel.IPanelView state = (com.effective.android.panel.view.panel.IPanelView) value;
        if (DebugFlags.enabled) {
            String message = "onPanelShow:" + state;
            if (message != null) {
                Log.i("PANEL", message.toString());
            }
        }
        // The page is notified for any panel value, null included, whether or not logging is on.
        this.installer.page.onInputPanelShown();
        return Unit.INSTANCE;
    }
}
