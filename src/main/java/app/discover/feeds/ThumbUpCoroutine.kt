/*
 * Applies a like or its undo on a FeedImageGalleryPage: it calls doThumbUpOrNot, reports a
 * failure, and on success flips thumbedUp, redraws the thumb button's icon and count, and sets
 * statusPair. It is a suspend CoroutineScope lambda so it can be passed to launch; the scope and
 * continuation arguments are ignored.
 */
package app.discover.feeds

import app.result.Result
import androidx.core.content.res.ResourcesCompat
import app.message.util.reportFailure
import app.common.TextFormatUtils
import com.garrerix.android.R
import com.google.android.material.button.MaterialButton

class ThumbUpCoroutine(
    private val page: FeedImageGalleryPage,
    private val thumbUp: Boolean,
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    constructor(page: FeedImageGalleryPage, thumbUp: Boolean, completion: kotlin.coroutines.Continuation<*>?) : this(page, thumbUp)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val resultTuple = page.doThumbUpOrNot(thumbUp)
        if (resultTuple is Result.Failure) {
            resultTuple.failure.reportFailure()
        }
        if (resultTuple is Result.Success) {
            page.thumbedUp = !page.thumbedUp
            // A count of 11 that includes my like (alreadyThumbUp) shows 10 after undoing it and
            // 11 after liking again.
            val beforeCount = page.thumbCount - (if (page.alreadyThumbUp) 1 else 0) + (if (thumbUp) 0 else 1)
            (page.findCachedView(R.id.thumbUpBtn) as MaterialButton).apply {
                icon = ResourcesCompat.getDrawable(
                    page.resources,
                    if (thumbUp) R.drawable.thumb_up_2 else R.drawable.thumb_up_1,
                    null
                )
                // From the count without my like: 10 (not mine) shows 11 after a thumb up and 10 again
                // after undoing it.
                text = TextFormatUtils.INSTANCE.formatCountShort(if (thumbUp) (beforeCount + 1L) else (beforeCount - 1L))
            }

            page.statusPair = thumbUp to page.canStartChat
        }
    }
}
