/*
 * Sends a say-hi request for one notice's user, with an optional location, and on success marks
 * that user as greeted in the shared notice list. locationUpdateCoroutine does the work inside
 * AppUtils.tryNavTo for the page's activity. The request runs on the IO dispatcher, and the list
 * update runs back on the calling context once withContext returns. SayHiJob wraps the call as a
 * launchable CoroutineScope block, and its three-argument constructor discards the continuation.
 */
package app.online.notice

import android.location.Location
import core.lib.coroutine.AppDispatchers
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import kotlinx.coroutines.withContext
import app.payment.PaySayHiCoroutine
import app.result.Result
import app.util.AppUtils
import chat.util.ops.MessageUtils
import com.garrerix.android.features.session.onlineNotice.UserOnlineNoticeModel

suspend fun locationUpdateCoroutine(pageHolder: LocationCallback, location: Location?) =
    AppUtils.tryNavTo(pageHolder.owner.owner.activity, 40) {
        val uid = pageHolder.user.uid
        // Latitude and longitude are passed as strings from MessageUtils.doubleToString, or both
        // as null when no location was given.
        val sessionCoroutine = PaySayHiCoroutine(
            uid,
            location?.let { MessageUtils.doubleToString(it.latitude) },
            location?.let { MessageUtils.doubleToString(it.longitude) },
            SourceKeys.MATCH_SAME_CITY,
            null
        )
        // Execution resumes on the caller's context after this returns, so the toast and the view
        // model update below do not run on the IO dispatcher.
        val positionResult = withContext(AppDispatchers.io, sessionCoroutine)
        if (positionResult is Result.Failure) {
            positionResult.failure.reportFailure()
        }
        if (positionResult is Result.Success) {
            AppUtils.showToastRes(pageHolder.owner.context, 2131886912)
            val viewModel = OnlineNoticeFragment.viewModelOf(pageHolder.owner.owner)
            val list = viewModel.notices.value
            if (list != null) {
                val newList = list.toMutableList()
                // Only the first notice whose user uid matches is replaced. If none matches,
                // nothing is published.
                val model = newList.firstOrNull { it.userInfo.uid == uid }
                if (model != null) {
                    // Mark the matching user in the list as greeted
                    val index = newList.indexOf(model)
                    val info = model.userInfo.copy(isSayHi = true)
                    // The replacement keeps the original notice time and changes only the isSayHi
                    // flag of the user info.
                    newList.set(index, UserOnlineNoticeModel(model.time, info))
                    viewModel.notices.value = newList
                }
            }
        }
    }

/** [locationUpdateCoroutine] as the block LocationCallback runs on the page. */
class SayHiJob(private val callback: LocationCallback, private val location: Location?) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    constructor(callback: LocationCallback, location: Location?, completion: kotlin.coroutines.Continuation<*>?) : this(callback, location)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = locationUpdateCoroutine(callback, location)
}
