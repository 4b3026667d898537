package core.android.location

import android.location.Address
import android.location.Geocoder
import com.blankj.utilcode.util.Utils
import java.util.Locale

/** Turns coordinates into an address (Geocoder), in [locale]; null when none is found. */
object LocationUtil {
    @JvmStatic
    fun searchAddress(latitude: Double, longitude: Double, locale: Locale): Address? =
        runCatching { Geocoder(Utils.getApp(), locale).getFromLocation(latitude, longitude, 1)?.firstOrNull() }.getOrNull()
}
