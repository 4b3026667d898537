/*
 * Handles host process lifecycle events passed on by IMLifecycleObserver. On resume and on stop it
 * asks the IM client to check its connection while a service is bound. On stop it may also unbind
 * the service. On destroy it stops network monitoring, detaches the lifecycle observer and clears
 * the activity and service held in ServiceManager.
 */
package app.im.client;

import app.debug.DebugFlags;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.im.client2.ApiClientImpl;
import app.im.client2.NetworkMonitor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.imsdk.impl.IMLifecycleObserver;

/** Reacts to lifecycle events of the host process. */
public final class LifecycleListener extends Lambda<Unit> implements Function1<Lifecycle.Event, Unit> {
    public static final LifecycleListener INSTANCE = new LifecycleListener();

    public LifecycleListener() {
        super(1);
    }

    @Override
    public Unit invoke(Lifecycle.Event event) {
        if (DebugFlags.debug) {
            String message = "host status change. [" + event.name() + ':'
                    + (IMLifecycleObserver.INSTANCE.isResumed() ? "Active" : "InActive") + ']';
            Log.d("OKIM", message);
        }
        // Ordinals follow the declaration order of Lifecycle.Event: 2 is ON_RESUME, 4 is ON_STOP
        // and 5 is ON_DESTROY. Every other event falls through and does nothing.
        int ordinal = event.ordinal();

        if (ordinal == 2) {
            // Skipped while no service is bound, so a resume that comes before binding triggers no
            // connection check.
            if (ServiceManager.INSTANCE.isServiceConnected()) {
                ((ApiClientImpl) IMManager.DEFAULT.getInstance()).checkConnection();
            }
        } else if (ordinal == 4) {
            if (ServiceManager.INSTANCE.isServiceConnected()) {
                ((ApiClientImpl) IMManager.DEFAULT.getInstance()).checkConnection();
            }
            Activity activity = ServiceManager.activity;
            if (activity != null) {
                // With foreground keep-alive on, the service stays bound when the host stops. The
                // bound flag prevents unbinding twice.
                if (!NotificationConfig.foregroundKeepAlive && ServiceManager.bound.get()) {
                    if (DebugFlags.info) {
                        Log.i("OKIM", "Unbinding.");
                    }
                    // The finally clears bound even if unbindService throws, so a later stop will
                    // not retry the unbind.
                    try {
                        activity.unbindService(ServiceManager.connection);
                    } finally {
                        ServiceManager.bound.set(false);
                    }
                }
            }
        } else if (ordinal == 5) {
            Context context = ServiceManager.activity;
            if (context != null) {
                // If the service is missing or of another type, removing the network callback is
                // skipped, but the rest of the teardown still runs.
                Object systemService = context.getSystemService("connectivity");
                ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager
                        ? (ConnectivityManager) systemService : null;
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(NetworkMonitor.INSTANCE);
                }
                IMLifecycleObserver observer = IMLifecycleObserver.INSTANCE;
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);

                // Clearing service makes isServiceConnected false, so later lifecycle checks and
                // network changes do nothing until a service connects again.
                ServiceManager.activity = null;
                ServiceManager.service = null;
            }
        }
        return Unit.INSTANCE;
    }
}
