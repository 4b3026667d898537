package app.feature.auth.status

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.message.util.reportFailure
import app.message.util.uploadFile
import app.navigation.base.BaseFragment2
import app.party.model.AvatarTab
import app.util.AppUtils
import com.garrerix.android.R
import kotlinx.coroutines.launch

/**
 * The two ID-card photos of the manual real-name check: a tap on the front or the back picks a photo, which is
 * uploaded and shown (ShowAuthImageAction keeps its uploaded path).
 */
abstract class IdCardAuthFragment : BaseFragment2() {

    /** Whether the photo being picked is the front (else the back). */
    @JvmField
    var showingFront = true

    @JvmField
    var frontImageUrl: String? = null

    @JvmField
    var backImageUrl: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.frontImage) as ImageView?)?.setOnClickListener { pickIdCardImage(true) }
        (findCachedView(R.id.backImage) as ImageView?)?.setOnClickListener { pickIdCardImage(false) }
    }

    private fun pickIdCardImage(front: Boolean) {
        val ctx = context ?: return
        AppUtils.openGallerySelector(navigationHost, ctx) { result ->
            launch {
                val uploaded = uploadFile(ctx, result.path, null, AvatarTab.INSTANCE)
                val path = uploaded.getOrNull()?.path
                if (path.isNullOrEmpty()) {
                    uploaded.failureOrNull()?.reportFailure(true)
                    return@launch
                }
                showingFront = front
                ShowAuthImageAction(this@IdCardAuthFragment, path).invoke()
            }
        }
    }
}
