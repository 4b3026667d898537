/*
 * Sends a paid greeting to the job's user, with the given location's coordinates attached. On
 * failure it reports the error. On success it shows a toast and marks the user as greeted in the
 * page's view model. The class is itself a suspend block with a CoroutineScope receiver, and both
 * invoke entry points run the same body.
 */
package app.relationship

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.result.Result
import android.location.Location
import com.garrerix.android.R
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import app.payment.paySayHi
import app.util.AppUtils.showToastRes
import app.util.withPayment

class FollowPageLocationUpdate(
    private val job: LocationMatchCallback,
    private val location: Location?
) : suspend CoroutineScope.() -> Unit {
    /**
     * The completion argument is dropped; only job and location are kept.
     */
    constructor(job: LocationMatchCallback, location: Location?, completion: Continuation<*>?) : this(job, location)

    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        val activity = job.controller.page.requireActivity()
        withPayment(activity, 40) {
            val uid = job.user.uid
            // With a null location, both coordinates are null and the greeting is sent without
            // them.
            val latitude = location?.latitude?.toString()
            val longitude = location?.longitude?.toString()
            val result = paySayHi(uid, latitude, longitude, SourceKeys.MATCH_SAME_CITY)
            if (result is Result.Failure) {
                result.failure.reportFailure()
            }
            if (result is Result.Success) {
                showToastRes(job.controller.context, R.string.send_gift_success)
                job.controller.page.viewModel.markSaidHi(job.user.uid)
            }
        }
    }
}
