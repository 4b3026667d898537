package app.discover.feeds

import app.result.Result
import androidx.core.content.res.ResourcesCompat
import app.message.util.reportFailure
import app.common.CountFormatter
import com.garrerix.android.R
import com.google.android.material.button.MaterialButton

class ThumbUpCoroutine(
    private val page: FeedImageGalleryPage,
    private val thumbUp: Boolean,
) {
    suspend operator fun invoke() {
        val resultTuple = page.doThumbUpOrNot(thumbUp)
        // On error the failure is reported and the thumb state and button stay unchanged.
        if (resultTuple is Result.Failure) {
            resultTuple.exception.reportFailure()
        }
        if (resultTuple is Result.Success) {
            // Toggled only after the server call succeeds.
            page.thumbedUp = !page.thumbedUp
            val beforeCount = page.thumbCount.value
            page.findCachedView<MaterialButton>(R.id.thumbUpBtn)!!.apply {
                icon = ResourcesCompat.getDrawable(
                    page.resources,
                    if (thumbUp) R.drawable.thumb_up_2 else R.drawable.thumb_up_1,
                    null
                )
                // Based on the count before this change: 10 shows 11 after a thumb up and 9 after
                // undoing it.
                text = CountFormatter.format(if (thumbUp) (beforeCount + 1L) else (beforeCount - 1L))
            }

            // Stores the new thumb state and keeps the current chat flag.
            page.statusPair = thumbUp to page.canStartChat
        }
    }
}
