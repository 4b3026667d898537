/*
 * Shows the real-time popup only when the constructed count is positive; zero or less does
 * nothing.
 */
package app.home

import com.garrerix.android.features.alert.helper.RealTimePopUpController

/**
 * MainActivity 中计数大于 0 时弹出实时弹窗。
 */
class PopUpCheckCoroutine(private val count: Int) {
    suspend fun run() {
        if (count > 0) {
            RealTimePopUpController.showPopUp()
        }
    }
}
