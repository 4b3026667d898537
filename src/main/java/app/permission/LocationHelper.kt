package app.permission

import android.content.Context
import android.location.Location
import d.a.a.location.LocationFetcher

/** The user page's spelling of the location request: [callback] runs only when a location comes. */
object LocationHelper {
    fun request(context: Context, message: String, force: Boolean = false, callback: (Location) -> Unit) =
        LocationFetcher.requestLocation(context, message, force = force) { it?.let(callback) }
}
