package app.im.client;

import app.message.util.ChatUtilsKt;
import app.debug.DebugFlags;
import android.util.Log;

import app.im.client2.ApiClientImpl;

public final class NetworkChangeAction extends h0.t.d.l implements h0.t.c.a {
    public final boolean connected;

    public NetworkChangeAction(boolean connected) {
        super(0);
        this.connected = connected;
    }

    @Override
    public Object b() {
        // Events are ignored while no service is bound.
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
                ChatUtilsKt.disconnect(IMManager.DEFAULT.getInstance(), null, 1, null);
                // After this, a restored network is ignored until onServiceConnected sets service
                // again.
                ServiceManager.service = null;
            }
        }
        return h0.m.a;
    }
}
