/*
 * Reacts to a network change passed on by ServiceManager's network listener. When the IM service
 * is bound, a regained network reconnects the client and a lost one disconnects it, each logged as
 * a warning.
 */
package app.im.client;

import app.debug.DebugFlags;
import android.util.Log;

import app.im.client2.ApiClientImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkChangeAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean connected;

    public NetworkChangeAction(boolean connected) {
        super(0);
        this.connected = connected;
    }

    @Override
    public Unit invoke() {
        // Without a bound service the change is dropped rather than queued, so nothing is replayed
        // when the service connects later.
        if (ServiceManager.INSTANCE.isServiceConnected()) {
            if (this.connected) {
                if (DebugFlags.warn) {
                    Log.w("OKIM/TCP", "网络已恢复");
                }
                ((ApiClientImpl) IMManager.DEFAULT.getInstance()).reconnect(null);
            } else {
                if (DebugFlags.warn) {
                    Log.w("OKIM/TCP", "网络已断开");
                }
                ((ApiClientImpl) IMManager.DEFAULT.getInstance()).disconnect(null);
            }
        }
        return Unit.INSTANCE;
    }
}
