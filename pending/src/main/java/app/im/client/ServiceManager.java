package app.im.client;

import app.message.util.ChatUtilsKt;
import app.debug.DebugFlags;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import app.im.client2.ApiClientImpl;
import app.im.client2.NetworkMonitor;
import app.im.core.base.BaseActivity;
import pub.fury.im.imsdk.IMFGService;
import pub.fury.im.imsdk.impl.IMLifecycleObserver;

import java.util.concurrent.atomic.AtomicBoolean;

/** Tracks the bound IM foreground service and the host activity. */
public final class ServiceManager {
    public static IMFGService service;
    public static BaseActivity activity;
    public static final ServiceManager INSTANCE = new ServiceManager();
    public static final AtomicBoolean bound = new AtomicBoolean(false);
    public static final ServiceConnection connection;

    public final boolean isServiceConnected() {
        return service != null;
    }

    static {
        // Registered when this class first loads, so lifecycle handling begins only once
        // ServiceManager is touched.
        IMLifecycleObserver.callbacks.put(LifecycleListener.INSTANCE, h0.m.a);

        // Network changes are handled on the host activity, if there is one.
        NetworkMonitor.listener = new h0.t.c.l() {
            @Override
            public Object i(Object o) {
                boolean connected = (Boolean) o;
                BaseActivity current = ServiceManager.activity;
                // With no activity held, the network change is dropped.
                if (current != null) {
                    ChatUtilsKt.runOnUiDelayed(current, 0L, new NetworkChangeAction(connected));
                }
                return h0.m.a;
            }
        };

        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder binder) {
                if (DebugFlags.info) {
                    Log.i("OKIM", "im service started");
                }
                // Any other binder type leaves service null, so isServiceConnected stays false.
                IMFGService.LocalBinder localBinder = binder instanceof IMFGService.LocalBinder
                        ? (IMFGService.LocalBinder) binder : null;
                ServiceManager.service = localBinder != null ? localBinder.this$0 : null;

                AppBridge provider = BridgeHolder.bridge;
                // If the provider is unset, this throws instead of connecting.
                if (provider == null) {
                    h0.t.d.k.l("provider");
                    throw null;
                }
                // Only connect when a user is logged in.
                String token = provider.getToken();
                if (token != null && token.length() != 0 && !h0.z.j.p(token)) {
                    ((ApiClientImpl) IMManager.DEFAULT.getInstance()).connect();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                // Only logs. service keeps its value until LifecycleListener or
                // NetworkChangeAction clears it, so isServiceConnected can stay true.
                if (DebugFlags.info) {
                    Log.i("OKIM", "im service disconnected");
                }
            }
        };
    }
}
