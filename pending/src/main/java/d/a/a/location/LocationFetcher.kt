package d.a.a.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The device's location for the app's requests: the freshest last-known fix of the enabled providers. */
class LocationFetcher {
    /** Calls [callback] with the location, or null when there is none or location is not permitted. */
    @SuppressLint("MissingPermission")
    fun fetch(context: Context, reason: String, callback: (Location?) -> Unit) {
        val permitted = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (!permitted || manager == null) {
            callback(null)
            return
        }
        val best = manager.getProviders(true).mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }.maxByOrNull { it.time }
        callback(best)
    }

    companion object {
        @JvmField
        val instance = LocationFetcher()
    }
}
