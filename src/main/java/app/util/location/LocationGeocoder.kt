package app.util.location

import android.location.Address
import android.location.Geocoder
import app.util.AppUtils
import java.util.Locale

/** Turns a position into an address with the platform's geocoder; null when it knows none. */
object LocationGeocoder {
    @Suppress("DEPRECATION")
    fun reverseGeocode(latitude: Double, longitude: Double, locale: Locale): Address? =
        runCatching { Geocoder(AppUtils.getApp(), locale).getFromLocation(latitude, longitude, 1)?.firstOrNull() }.getOrNull()
}
