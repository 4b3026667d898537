/*
 * Saves a chosen image path as the page's avatar path. After a 100 ms pause it loads the image
 * into the avatar view, applying CenterCrop and then CircleCrop so the picture is cropped to fill
 * the view and clipped to a circle.
 */
package app.profile.edit

import android.widget.ImageView
import app.api.ViewIds
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal class SelectImageCoroutine(@JvmField val page: SetBasicProfilePage, @JvmField val text: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        page.avatarPath = text
        delay(100L)
        val request = AppUtils.getBinding(page.findCachedView(ViewIds.avatar) as ImageView).load(text)
        request.transform(CenterCrop(), CircleCrop()).into(page.findCachedView(ViewIds.avatar) as ImageView)
    }
}
