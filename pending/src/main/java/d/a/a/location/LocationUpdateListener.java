/*
 * Adapts LocationCallback events into one Function1 consumer. Both location events log, call
 * Channel.refresh() when forwardUpdates is set, and then pass the Location to callback if one was
 * given. Status changes are only logged.
 */
package d.a.a.location;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationUpdateListener implements LocationCallback {
    public final Function1 callback;
    public final boolean forwardUpdates;

    public LocationUpdateListener(boolean forwardUpdates, Function1 callback) {
        this.forwardUpdates = forwardUpdates;
        this.callback = callback;
    }

    @Override // d.a.a.location.LocationCallback
    public void onLastLocation(Location location) {
        Log.i("EasyLocation", "getLastKnownLocation " + location);
        if (this.forwardUpdates) {
            Channel channel = Channel.instance;
            // refresh happens before the callback, so the callback runs after it even when it is
            // the one that reacts to the new fix.
            Channel.refresh();
        }
        Function1 callback = this.callback;
        // A null callback is allowed and turns the event into logging plus the optional refresh.
        if (callback != null) {
            Unit unit = (Unit) callback.invoke(location);
        }
    }

    @Override // d.a.a.location.LocationCallback
    public void onLocationChanged(Location location) {
        Log.d("EasyLocation", "onLocationChanged " + location);
        if (this.forwardUpdates) {
            Channel channel = Channel.instance;
            Channel.refresh();
        }
        Function1 callback = this.callback;
        if (callback != null) {
            Unit unit = (Unit) callback.invoke(location);
        }
    }

    @Override // d.a.a.location.LocationCallback
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.i("EasyLocation", "onLocationStatusChanged " + provider + ' ' + status + ' ' + extras);
    }
}
