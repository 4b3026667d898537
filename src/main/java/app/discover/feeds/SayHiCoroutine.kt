/*
 * Sends a say-hi for the presenter's user with the feed image gallery source key and the location
 * as strings, both null when location is null, on the IO dispatcher. Success shows a toast,
 * refreshes the chat buttons and updates statusPair. Failure is only reported.
 */
package app.discover.feeds

import app.result.Result
import android.location.Location
import core.lib.coroutine.AppDispatchers
import app.home.sayhi.SourceKeys
import kotlinx.coroutines.withContext
import app.message.util.reportFailure
import app.payment.PaySayHiCoroutine
import app.util.AppUtils.showToastRes
suspend fun sayHiCoroutine(handler: LocationHandler, location: Location?) {
    val userId = handler.presenter.userId
    val feedImageGallery = SourceKeys.FEED_IMAGE_GALLERY
    val latitude = location?.latitude?.toString()
    val longitude = location?.longitude?.toString()

    val v2 = AppDispatchers.io
    val toMixed = withContext(v2, PaySayHiCoroutine(userId, latitude, longitude, feedImageGallery, null))
    if (toMixed is Result.Failure) {
        (toMixed as Result.Failure<Unit>).failure.reportFailure()
    }
    if (toMixed is Result.Success) {
        val unit = (toMixed as Result.Success<Unit>).value
        showToastRes(handler.context, 2131886912)
        handler.presenter.updateChatButtons()
        // Keeps the current thumbedUp value and sets the second element to true.
        handler.presenter.statusPair = Pair(handler.presenter.thumbedUp, true)
    }
}
