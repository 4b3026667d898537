package app.match

import android.location.Location
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import app.payment.PaySayHiCoroutine
import app.result.Result
import app.util.AppUtils
import com.garrerix.android.R
import core.lib.coroutine.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The recommended list's say-hi (LocationUpdateHandler starts it once the location is known): the paid say-hi from
 * here under gate 40, then a toast and the row marked; a failure is reported.
 */
class LocationSendCoroutine(private val handler: LocationUpdateHandler, private val location: Location?) : suspend CoroutineScope.() -> Unit {
    constructor(handler: LocationUpdateHandler, location: Location?, completion: Continuation<*>?) : this(handler, location)

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = handler.parent.matchFragment
        AppUtils.tryNavTo(fragment.requireActivity(), 40) {
            val userId = handler.userInfo.userId
            val result = withContext(AppDispatchers.io, PaySayHiCoroutine(userId, location?.latitude?.toString(),
                location?.longitude?.toString(), SourceKeys.MATCH_RECOMMEND))
            if (result is Result.Failure) result.failure.reportFailure()
            if (result is Result.Success) {
                AppUtils.showToastRes(handler.parent.context, R.string.say_hi_success)
                fragment.viewModel.updateLikeStatus(userId)
            }
        }
    }
}
