/*
 * Keeps the static state shared by the IM client code: the bound service, the host activity and a
 * bound flag. Its static initializer runs once, on first use of the class. It registers
 * LifecycleListener with IMLifecycleObserver, routes network changes to NetworkChangeAction on the
 * activity's UI thread, and creates the service connection, which connects the client once the
 * service is bound and a user token is present.
 */
package app.im.client;

import app.debug.DebugFlags;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import app.im.client2.ApiClientImpl;
import app.im.client2.NetworkMonitor;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import pub.fury.im.imsdk.IMFGService;
import pub.fury.im.imsdk.impl.IMLifecycleObserver;

import java.util.concurrent.atomic.AtomicBoolean;

/** Tracks the bound IM foreground service and the host activity. */
public final class ServiceManager {
    /**
     * Set in onServiceConnected and cleared by LifecycleListener on destroy. A non-null value is
     * exactly what isServiceConnected reports.
     */
    public static IMFGService service;
    public static FragmentActivity activity;
    public static final ServiceManager INSTANCE = new ServiceManager();
    /**
     * Cleared by LifecycleListener after it unbinds the service.
     */
    public static final AtomicBoolean bound = new AtomicBoolean(false);
    public static final ServiceConnection connection;

    public final boolean isServiceConnected() {
        return service != null;
    }

    static {
        // Happens only when this class is first initialized, so the first use of ServiceManager is
        // what attaches the lifecycle handling.
        IMLifecycleObserver.observers.put(LifecycleListener.INSTANCE, Unit.INSTANCE);

        // Network changes are handled on the host activity, if there is one.
        NetworkMonitor.listener = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean connected) {
                FragmentActivity current = ServiceManager.activity;
                if (current != null) {
                    // The action runs on the activity's UI thread. With no activity, the change is
                    // dropped.
                    current.runOnUiThread(new NetworkChangeAction(connected)::invoke);
                }
                return Unit.INSTANCE;
            }
        };

        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder binder) {
                if (DebugFlags.info) {
                    Log.i("OKIM", "im service started");
                }
                // A binder of any other type leaves service null, so isServiceConnected stays
                // false, yet the connect below can still run.
                IMFGService.LocalBinder localBinder = binder instanceof IMFGService.LocalBinder
                        ? (IMFGService.LocalBinder) binder : null;
                ServiceManager.service = localBinder != null ? localBinder.getService() : null;

                AppBridge provider = BridgeHolder.bridge;
                if (provider == null) {
                    // A missing bridge throws from inside the connection callback, after service
                    // has already been stored.
                    throw new IllegalStateException("provider");
                }
                // Only connect when a user is logged in.
                String token = provider.getToken();
                // Empty tokens and tokens made only of whitespace are both rejected, so no
                // connection is attempted for them.
                if (token != null && token.length() != 0 && !kotlin.text.StringsKt.isBlank(token)) {
                    ((ApiClientImpl) IMManager.DEFAULT.getInstance()).connect();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                // Only logs. service keeps its value until LifecycleListener clears it, so
                // isServiceConnected can stay true.
                if (DebugFlags.info) {
                    Log.i("OKIM", "im service disconnected");
                }
            }
        };
    }
}
