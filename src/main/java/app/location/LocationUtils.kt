package app.location

import android.location.Address
import android.location.Geocoder
import com.blankj.utilcode.util.Utils
import java.util.Locale

object LocationUtils {
    /** The address at ([lat], [lon]) in [locale] (the platform's geocoder), or null when none is found or it fails. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun geocode(lat: Double, lon: Double, locale: Locale): Address? = try {
        Geocoder(Utils.getApp(), locale).getFromLocation(lat, lon, 1)?.firstOrNull()
    } catch (e: Exception) {
        null
    }
}
