/*
 * Resolves a Location to a readable address and shows it in the calling dialog. The address is
 * built from the first reverse-geocoding result. Then, inside the modal's coroutine context, the
 * loading layer is hidden and the result is either written into the callback's text view or
 * replaced by a failure toast. run must be called from a coroutine.
 */
package app.exchange.dialog

import android.location.Location
import com.garrerix.android.R
import app.message.util.showResToast
import app.ui.loading.LoadingLayerManager
import app.message.util.safeRequest
import app.util.location.LocationGeocoder
import java.util.Locale

/**
 * 地址解析
 * @constructor
 *
 * @param location 定位
 * @param parentCoroutine 交互的协程
 */
internal class LocationAddressCoroutine(
    private val location: Location,
    private val parentCoroutine: LocationResultCallback,
) {
    /**
     * 运行
     */
    suspend fun run() {
        // 转地址
        val address: String? = location.run {
            // Reverse geocoding uses the Chinese locale. A null result leaves address null;
            // otherwise locality and first address line are joined by one space, so locality A and
            // line B give "A B".
            LocationGeocoder.reverseGeocode(
                latitude = this.latitude,
                longitude = this.longitude,
                locale = Locale.CHINA
            )?.let { geo ->
                return@let "${geo.locality} ${geo.getAddressLine(0)}"
            }
        }
        // UI updates run inside the modal's coroutine context, and the loading layer is dismissed
        // on both outcomes.
        parentCoroutine.modal.withCoroutineContext {
            LoadingLayerManager.dismiss(parentCoroutine.modal.dialogHost)
            if (!address.isNullOrEmpty()) {
                // 显示
                parentCoroutine.textView.text = address
            } else {
                // A null or empty address leaves the text view unchanged and only shows the
                // failure toast.
                showResToast(R.string.Location_text_location_failed)
            }
        }
    }
}
