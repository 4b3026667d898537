/*
 * Shows a photo on the owning RealNameAuthPage and then uploads it. After a 200 ms delay,
 * loadImagePath fills realHumanImageView center-cropped with 8 dp corners, relabels the takePhoto
 * button to a retake text and clears the image view's background. owner.uploadImage then runs with
 * the same path.
 */
package app.feature.auth.status

import android.widget.ImageView
import com.garrerix.android.R
import app.util.dp
import app.util.AppUtils.getGlideRequestManager
import com.google.android.material.button.MaterialButton
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import kotlinx.coroutines.delay

 class RealNameAuthResultCoroutine(val owner: RealNameAuthPage, private val imagePath: String) {
    suspend fun run() {
        delay(200)
        loadImagePath(imagePath)
        owner.uploadImage(imagePath = imagePath)

    }

    private fun loadImagePath(path: String) {
        owner.getBinding().load(path).transform(CenterCrop(), RoundedCorners(dp(8)))
            .into(owner.getCachedView(R.id.realHumanImageView) as ImageView)
        (owner.getCachedView(R.id.takePhoto) as MaterialButton?)?.text = "重新拍照"
        (owner.getCachedView(R.id.realHumanImageView) as ImageView?)?.background = null
    }
}
