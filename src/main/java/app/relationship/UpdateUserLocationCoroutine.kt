/*
 * Sends a say-hi request for the item's user, with optional coordinates, on the IO dispatcher
 * inside AppUtils.runGuarded. On success it shows a toast and marks that user as greeted in the
 * friend view model's list; on failure it reports the error.
 */
package app.relationship

import app.message.util.reportFailure
import com.garrerix.android.R
import android.location.Location
import app.home.sayhi.SourceKeys
import app.payment.PaySayHiCoroutine
import app.result.Result
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateUserLocation(
    itemContext: LocationMatchLambda,
    location: Location?
) = AppUtils.runGuarded(itemContext.owner.activity, 40) {

    val userId = itemContext.user.id
    // A null location leaves both coordinates null, and they go to the request as null.
    val longitude = location?.longitude?.toString()
    val latitude = location?.latitude?.toString()
    val sourceKey = SourceKeys.FRIEND

    // 在IO线程执行请求
    val result = withContext(Dispatchers.IO) {
        PaySayHiCoroutine(userId, latitude, longitude, sourceKey).invoke(this)
    }

    // Any other Result case is ignored.
    when (result) {
        is Result.Success -> {
            // 处理成功情况
            val data = result.value

            showToastRes(itemContext.context, R.string.this_is_send_greetings)
            val viewModel = itemContext.owner.friendViewModel
            // A new list is built and assigned back so observers of users get a new value; a null
            // value gives an empty list, so nothing is updated.
            val currentList = viewModel.users.value?.toMutableList() ?: mutableListOf()
            val updatedUser = currentList.find { it.id == userId }

            updatedUser?.let { user ->
                val index = currentList.indexOf(user)
                // Only the first entry with the matching id is replaced.
                currentList[index] = user.copy(isSayHi = true)
                viewModel.users.value = currentList.toList()
            }
        }
        is Result.Failure -> {
            // 处理错误情况
            val error = result.failure
            error.reportFailure()
        }
        else -> {
        }
    }
}
