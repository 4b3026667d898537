/*
 * Receives location results: a last known fix, later fix updates, and provider status changes.
 */
package d.a.a.location;

import android.location.Location;
import android.os.Bundle;

public interface LocationCallback {
    void onLastLocation(Location location);

    void onLocationChanged(Location location);

    void onStatusChanged(String provider, int status, Bundle extras);
}
