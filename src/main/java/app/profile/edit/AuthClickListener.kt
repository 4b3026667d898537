/*
 * Handles taps on the auth image of ProfileEditPage. Unless avatar auth is pending, it asks the
 * user where to take an image from. It then either opens the gallery and uploads the picked file's
 * path, or starts the camera. The work runs in a main-thread coroutine, and repeat clicks can be
 * locked out for delayMillis.
 */
package app.profile.edit

import android.view.View
import android.widget.LinearLayout
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Auth info click listener for ProfileEditPage.
 */
class AuthClickListener(
    private val view: View,
    private val enabled: Boolean,
    private val target: View,
    private val delayMillis: Long,
    private val page: ProfileEditPage
) : View.OnClickListener {

    class AuthClickCoroutine(private val listener: AuthClickListener) {
        suspend fun run() {
            val authImageWrapper = listener.target as LinearLayout
            val authStatusInfo = listener.page.meViewModel.authStatus.value
            val avatarAuth = authStatusInfo?.avatarAuth
            // A missing auth status or avatar auth counts as not pending, so the picker still
            // opens.
            val isPending = avatarAuth?.isPending() ?: false
            if (isPending) return

            // Set before the picker is shown, so it stays true even if the user picks nothing.
            listener.page.loaded = true
            val selectionResponse = showForResult(
                listener.page.getHostDelegate(),
                "selectImageFrom",
                callback = AuthImageSelector
            )
            
            // A response of 2 opens the gallery and 1 opens the camera; any other response does
            // nothing.
            if (selectionResponse == 2) {
                AppUtils.openGallerySelector(
                    listener.page.uiHost,
                    authImageWrapper.context
                ) {
                    listener.page.uploadAuthImage(it.path)
                }
            } else if (selectionResponse == 1) {
                listener.page.easyPhotoUtils.camera.launch()
            }
        }
    }

    override fun onClick(v: View?) {
        if (enabled) {
            view.isClickable = false
        }
        
        CoroutineScope(Dispatchers.Main).launch {
            AuthClickCoroutine(this@AuthClickListener).run()
        }
        
        if (enabled) {
            view.postDelayed({ view.isClickable = true }, delayMillis)
        }
    }
}
