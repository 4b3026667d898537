package app.im.client;

import app.debug.DebugFlags;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import b0.p.d0_2;
import b0.p.s;

import app.im.client2.ApiClientImpl;
import app.im.client.IMManager;
import app.im.client2.NetworkMonitor;

import pub.fury.im.imsdk.impl.IMLifecycleObserver;

/** Reacts to lifecycle events of the host process. */
public final class LifecycleListener extends h0.t.d.l implements h0.t.c.l {
    public static final LifecycleListener INSTANCE = new LifecycleListener();

    public LifecycleListener() {
        super(1);
    }

    @Override
    public Object i(Object it) {
        b0.p.k.a event = (b0.p.k.a) it;
        if (DebugFlags.debug) {
            String message = "host status change. [" + event.name() + ':'
                    + (IMLifecycleObserver.INSTANCE.isActive() ? "Active" : "InActive") + ']';
            Log.d("OKIM", message);
        }
        // Ordinals follow Lifecycle.Event declaration order: 2 is ON_RESUME, 4 is ON_STOP, 5 is
        // ON_DESTROY.
        int ordinal = event.ordinal();

        if (ordinal == 2) {
            if (ServiceManager.INSTANCE.isServiceConnected()) {
                ((ApiClientImpl) IMManager.DEFAULT.getInstance()).checkConnection();
            }
        } else if (ordinal == 4) {
            if (ServiceManager.INSTANCE.isServiceConnected()) {
                ((ApiClientImpl) IMManager.DEFAULT.getInstance()).checkConnection();
            }
            Activity activity = ServiceManager.activity;
            if (activity != null) {
                // With foregroundKeepAlive set, the service stays bound while the host is stopped.
                if (!NotificationConfig.foregroundKeepAlive && ServiceManager.bound.get()) {
                    if (DebugFlags.info) {
                        Log.i("OKIM", "Unbinding.");
                    }
                    try {
                        activity.unbindService(ServiceManager.connection);
                    } finally {
                        // Cleared even if unbindService throws, so a later stop does not try to
                        // unbind again.
                        ServiceManager.bound.set(false);
                    }
                }
            }
        } else if (ordinal == 5) {
            Context context = ServiceManager.activity;
            // Cleanup runs only while an activity is held. Without one, the network callback and
            // the observer stay registered.
            if (context != null) {
                Object systemService = context.getSystemService("connectivity");
                ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager
                        ? (ConnectivityManager) systemService : null;
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(NetworkMonitor.INSTANCE);
                }
                IMLifecycleObserver observer = IMLifecycleObserver.INSTANCE;
                d0_2 processOwner = d0_2.i;
                s registry = processOwner.f;
                registry.d("removeObserver");
                registry.b_3.k(observer);

                // Cleared last because the activity is needed above. Later network changes are
                // then dropped.
                ServiceManager.activity = null;
                ServiceManager.service = null;
            }
        }
        return h0.m.a;
    }
}
