/*
 * Sends a paid greeting to the permission check's user, with optional coordinates and the
 * who-likes-me source. On failure it reports the error. On success it shows a toast and swaps that
 * user's list entry for a copy flagged as greeted. It then posts a new list so observers see the
 * change.
 */
package app.relationship

import app.result.Result
import android.location.Location
import com.garrerix.android.R
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import app.payment.paySayHi
import app.util.AppUtils.showToastRes
class WhoLikeMeLocationUpdate(
    private val permissionCheck: WhoLikeMePermissionCheck,
    private val location: Location?
) {

    suspend operator fun invoke() {
        val uid = permissionCheck.user.uid
        val latitude = location?.latitude?.toString()
        val longitude = location?.longitude?.toString()
        val result = paySayHi(uid, latitude, longitude, SourceKeys.WHO_LIKE_ME)
        if (result is Result.Failure) {
            result.failure.reportFailure()
        }
        if (result is Result.Success) {
            showToastRes(permissionCheck.owner.context, R.string.send_gift_success)
            val viewModel = permissionCheck.owner.owner.getViewModel()
            // A missing list becomes empty, so no user is found and nothing is posted.
            val mutableList = viewModel.users.value?.toMutableList() ?: ArrayList()
            val userInfo = mutableList.firstOrNull { it.uid == uid }
            // Mark the greeted user in the list shown by the page.
            if (userInfo != null) {
                mutableList[mutableList.indexOf(userInfo)] = userInfo.copy(isSayHi = true)
                viewModel.users.postValue(mutableList.toList())
            }
        }
    }
}
