package d.a.a.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.result.Result
import pub.fury.lib.meta.Failure
import com.blankj.utilcode.util.PermissionUtils

/**
 * Gets the device's location for the pages that send it (say-hi, matching, posts): asks for the location permission
 * when it is missing (showing the page's reason first), takes the newest last known fix, or waits for a fresh one.
 * The callback gets null when the permission is refused, location is switched off or no fix comes in time.
 */
object LocationFetcher {
    @JvmField
    val instance: LocationFetcher = this

    private const val TAG = "EasyLocation"
    private const val TIMEOUT_MS = 10_000L
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** What [locate] reports: the fix as text (country, longitude, latitude), or why there is none. */
    interface Callback {
        fun onSuccess(country: String, longitude: String, latitude: String)
        fun onFailure()
        fun onPermissionDenied()
        fun onGpsNotAvailable()
    }

    /**
     * [request]: ask for the permission when it is missing ([message] tells why); [required]: when it is refused for
     * good, offer the app's settings; [force]: skip the last known fix and wait for a fresh one; [filter]: the fixes
     * to take.
     */
    fun requestLocation(
        context: Context,
        message: String = "",
        request: Boolean = true,
        required: Boolean = false,
        force: Boolean = false,
        filter: ((Location) -> Boolean)? = null,
        callback: (Location?) -> Unit
    ) {
        if (hasPermission(context)) {
            locate(context, force, filter, callback)
            return
        }
        if (!request) {
            PermissionDeniedHandler(null, request, callback, required, force, filter, context, message).invoke(emptyList<String>(), permissions.toList())
            return
        }
        val ask = { askPermission(context, message, required, force, filter, callback) }
        val activity = context.activity()
        if (message.isNotEmpty() && activity != null && !activity.isFinishing) {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, DialogConfirmListener(message, ask))
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    callback(null)
                }
                .show()
        } else {
            ask()
        }
    }

    fun requestPermission(
        context: Context,
        message: String = "",
        request: Boolean = true,
        required: Boolean = false,
        force: Boolean = false,
        filter: ((Location) -> Boolean)? = null,
        callback: (Location?) -> Unit
    ) = requestLocation(context, message, request, required, force, filter, callback)

    /** [owner]: the asking page's (view's) lifecycle: an answer after it has ended (a late fix or the time-out) is dropped. */
    fun getLocation(context: Context, tag: String, owner: LifecycleOwner? = null, callback: (Location?) -> Unit) =
        requestLocation(context, "") { if (owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) callback(it) }

    fun fetchLocation(context: Context, logTag: String, callback: (Location?) -> Unit) = requestLocation(context, "", callback = callback)

    fun fetch(context: Context, tag: String, callback: (Location?) -> Unit) = requestLocation(context, "", callback = callback)

    /** [fetch] in the form the location exchange calls it: [callback] runs on the fix, or on a failure when there is none. */
    fun fetch(context: Context, callback: Result<Location>.() -> Unit) = requestLocation(context) {
        (if (it != null) Result.Success(it) else Result.Failure(Failure("定位失败"))).callback()
    }

    /** The fix as text for [callback]; asks for the permission without a reason. */
    fun locate(context: Context, tag: String, callback: Callback) {
        if (!hasPermission(context) && context.activity() == null) {
            callback.onPermissionDenied()
            return
        }
        requestLocation(context, "") { location ->
            when {
                location != null -> callback.onSuccess("", location.longitude.toString(), location.latitude.toString())
                !hasPermission(context) -> callback.onPermissionDenied()
                !enabled(context) -> callback.onGpsNotAvailable()
                else -> callback.onFailure()
            }
        }
    }

    // The Java callers' forms: (fetcher, context, message, request, required, force, filter, callback, mask of the
    // arguments left to their defaults).
    @JvmStatic
    fun requestLocation(fetcher: LocationFetcher, context: Context, message: String?, request: Boolean, required: Boolean, force: Boolean, filter: ((Location) -> Boolean)?, callback: (Location?) -> Unit, mask: Int) =
        fetcher.requestLocation(context, message ?: "", mask and 4 != 0 || request, mask and 8 == 0 && required, mask and 16 == 0 && force, filter, callback)

    @JvmStatic
    @JvmName("requestLocation\$default")
    fun requestLocationDefault(fetcher: LocationFetcher, context: Context, message: String?, request: Boolean, required: Boolean, force: Boolean, filter: ((Location) -> Boolean)?, callback: (Location?) -> Unit, mask: Int) =
        requestLocation(fetcher, context, message, request, required, force, filter, callback, mask)

    @JvmStatic
    fun requestPermission(fetcher: LocationFetcher, context: Context, message: String?, request: Boolean, required: Boolean, force: Boolean, filter: ((Location) -> Boolean)?, callback: (Location?) -> Unit, mask: Int) =
        requestLocation(fetcher, context, message, request, required, force, filter, callback, mask)

    @JvmStatic
    @JvmName("requestPermission\$default")
    fun requestPermissionDefault(fetcher: LocationFetcher, context: Context, message: String?, request: Boolean, required: Boolean, force: Boolean, filter: ((Location) -> Boolean)?, callback: (Location?) -> Unit, mask: Int) =
        requestLocation(fetcher, context, message, request, required, force, filter, callback, mask)

    /** Explains why a permission is asked ([message]) before the system asks again; cancel gives the request up. */
    fun showPermissionRationale(activity: Activity, message: String, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
        AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> shouldRequest.again(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> shouldRequest.again(false) }
            .show()
    }

    fun hasPermission(context: Context) = permissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** The newest last known fix ([filter]'s), at once: null without the permission, with location off or no fix yet. */
    @SuppressLint("MissingPermission")
    fun lastKnown(context: Context, filter: ((Location) -> Boolean)? = null): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (manager == null || !hasPermission(context)) return null
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
            .filter { filter?.invoke(it) != false }
            .maxByOrNull { it.time }
    }

    private fun enabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return manager.getProviders(true).isNotEmpty()
    }

    private fun Context.activity(): Activity? {
        var c: Context? = this
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private fun askPermission(context: Context, message: String, required: Boolean, force: Boolean, filter: ((Location) -> Boolean)?, callback: (Location?) -> Unit) {
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(granted: MutableList<String>) = locate(context, force, filter, callback)

            override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                val activity = context.activity()
                if (required && deniedForever.isNotEmpty() && activity != null && !activity.isFinishing) {
                    AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, DialogDismissListener.instance)
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
                PermissionDeniedHandler(null, true, callback, required, force, filter, context, message).invoke(deniedForever, denied)
            }
        }).request()
    }

    @SuppressLint("MissingPermission")
    private fun locate(context: Context, force: Boolean, filter: ((Location) -> Boolean)?, callback: (Location?) -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val providers = manager?.getProviders(true).orEmpty()
        if (manager == null || providers.isEmpty()) {
            LocationSettingsHandler(null, true, callback, false, force, filter, context, TAG).invoke()
            return
        }
        if (!force) {
            val last = lastKnown(context, filter)
            if (last != null) {
                callback(last)
                return
            }
        }
        val handler = Handler(Looper.getMainLooper())
        val listener = object : LocationListener {
            var done = false

            override fun onLocationChanged(location: Location) {
                if (done || filter?.invoke(location) == false) return
                done = true
                manager.removeUpdates(this)
                handler.removeCallbacksAndMessages(null)
                callback(location)
            }

            fun timeOut() {
                if (done) return
                done = true
                manager.removeUpdates(this)
                LocationTimeoutHandler(null, true, callback, false, force, filter, context, TAG).invoke()
            }
        }
        providers.forEach { manager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
        handler.postDelayed({ listener.timeOut() }, TIMEOUT_MS)
    }
}
