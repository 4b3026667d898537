/*
 * Sends a paid say-hi to the SayHiContext's user and updates the detail page with the outcome. The
 * request runs on the IO dispatcher. A failure is printed and reported. A success sets the page's
 * pending message, shows a toast and sets sayHiSent to true.
 */
package app.user.detail

import app.result.Result
import com.garrerix.android.R
import android.location.Location
import app.home.sayhi.SourceKeys
import kotlinx.coroutines.withContext
import app.message.util.reportFailure
import app.payment.PaySayHiCoroutine
import app.util.AppUtils.showToastRes
import core.lib.coroutine.AppDispatchers
import chat.util.ops.MessageUtils

class SayHiSuspendLambda(
    val parent: SayHiContext,
    val location: Location?
) {
    suspend operator fun invoke() {
        // Longitude and latitude are sent as strings, and both are null when there is no location.
        val result = withContext(AppDispatchers.io, PaySayHiCoroutine(parent.userId, location?.let { MessageUtils.doubleToString(it.longitude) }, location?.let { MessageUtils.doubleToString(it.latitude) }, SourceKeys.DETAIL, null))
        if (result is Result.Failure) {
            val exception = result.failure
            println("sayHiToUser failed with: $exception")
            exception.reportFailure()
        }

        // These steps run back on the caller's dispatcher once withContext has returned.
        if (result is Result.Success) {
            parent.page.pendingMessage = "action_sayhi"
            showToastRes(parent.context, R.string.a5n)
            parent.page.viewModel.sayHiSent.setValue(true)
        }
    }
}
