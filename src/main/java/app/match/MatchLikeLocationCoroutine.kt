/*
 * Sends a say-hi from the match like list with the device's coordinates, then reports a failure or
 * shows a success toast and marks the user liked in the match view model. ItemClickListener wraps
 * this as a coroutine block that LocationCallback launches, and the fragment is reached through
 * the callback's permission result.
 */
package app.match

import app.result.Result
import android.location.Location
import app.home.sayhi.SourceKeys
import kotlinx.coroutines.withContext
import app.message.util.reportFailure
import app.payment.PaySayHiCoroutine
import app.util.AppUtils.tryNavTo
import app.util.AppUtils.showToastRes
import com.garrerix.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun LocationCallback.likeCurrentLocation(location: Location?) {
  val host = fragment.requireActivity()
  tryNavTo(host, 40) {
    val userId = user.userId
    // With no location, both coordinates are passed on as null rather than as text.
    val latitude = location?.latitude?.toString()
    val longitude = location?.longitude?.toString()
    // The PaySayHiCoroutine block runs on the IO dispatcher, and this call resumes with its
    // Result.
    val result = withContext(Dispatchers.IO,
      PaySayHiCoroutine(userId, latitude, longitude, SourceKeys.MATCH_LIKE)
    )
    if (result is Result.Failure) {
      result.failure.reportFailure()
    }

    if (result is Result.Success) {
      showToastRes(fragment.context, R.string.match_like_success)
      // The like state changes only on success, with the callback's refresh flag passed as
      // recommend.
      MatchFragment3.matchViewModelOf(fragment).updateLikeState(user.userId, recommend = refresh)
    }
  }
}

private val LocationCallback.fragment get() = permissionResult.`this$0`

/** The like list's say-hi with the location as a coroutine block (LocationCallback starts it). */
class ItemClickListener(private val callback: LocationCallback, private val location: Location?) : suspend CoroutineScope.() -> Unit {
  /**
   * The completion argument is ignored.
   */
  constructor(callback: LocationCallback, location: Location?, completion: Continuation<*>?) : this(callback, location)

  override suspend fun invoke(scope: CoroutineScope) = callback.likeCurrentLocation(location)
}
