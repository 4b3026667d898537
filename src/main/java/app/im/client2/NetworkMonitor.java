/*
 * A singleton ConnectivityManager callback that reports connectivity changes to one static
 * listener. onAvailable passes true and onLost passes false. onCapabilitiesChanged never calls the
 * listener; it only logs the network kind when DebugFlags.enabled is set. Because listener is a
 * plain static field, the latest assignment wins and null silences reports.
 */
package app.im.client2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import app.debug.DebugFlags;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {

    /**
     * There is one listener for all networks, and each call carries only the state of the network
     * it concerns.
     */
    public static Function1<? super Boolean, Unit> listener;

    private static final AtomicBoolean isAvailable = new AtomicBoolean(true);

    public static final NetworkMonitor INSTANCE = new NetworkMonitor();


    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        // Copying the field to a local first means the null check and the call see the same
        // listener even if the field is reassigned in between.
        Function1<? super Boolean, Unit> function1 = listener;
        if (function1 != null) {
            function1.invoke(true);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Only networks with capability 16 are logged; the rest return without output.
        if (networkCapabilities.hasCapability(16)) {
            // Transport 1 is logged as wifi and transport 0 as cellular. Wifi is tested first, so
            // a network with both is logged as wifi.
            if (networkCapabilities.hasTransport(1)) {
                // Logs go to tag OKIM at verbose level, and only when the debug flag is on.
                if (DebugFlags.enabled) {
                    String msg = "onCapabilitiesChanged: 网络类型为wifi";
                    Log.v("OKIM", msg.toString());
                }
                return;
            } else if (networkCapabilities.hasTransport(0)) {
                if (DebugFlags.enabled) {
                    String msg = "onCapabilitiesChanged: 蜂窝网络";
                    Log.v("OKIM", msg.toString());
                }
                return;
            }

            // Reached only when neither transport matched.
            if (DebugFlags.enabled) {
                String msg = "onCapabilitiesChanged: 其他网络";
                Log.v("OKIM", msg.toString());
            }
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        Function1<? super Boolean, Unit> function1 = listener;
        if (function1 != null) {
            function1.invoke(false);
        }
    }
}
