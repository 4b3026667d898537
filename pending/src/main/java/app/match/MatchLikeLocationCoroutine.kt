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

internal suspend fun LocationCallback.likeCurrentLocation(location: Location?) {
  val host = fragment.requireActivity()
  host.runGuarded(code = 40) {
    val userId = user.userId
    // A null location sends null coordinates instead of aborting the like.
    val latitude = location?.latitude?.toString()
    val longitude = location?.longitude?.toString()
    val result = withContext(Dispatchers.IO) {
      PaySayHiCoroutine(userId, latitude, longitude, SourceKeys.MATCH_LIKE)
    }
    if (result is Result.Failure) {
      result.value.reportFailure()
    }

    // The toast and like-state update happen only on success. An error is reported and leaves the
    // state unchanged.
    if (result is Result.Success) {
      showToastRes(fragment.context, R.string.match_like_success)
      fragment.matchViewModelOf().updateLikeState(user.userId, liked = liked)
    }
  }
}
