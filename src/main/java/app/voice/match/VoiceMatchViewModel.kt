/*
 * Keeps a queue of nearby users that the radar takes one at a time from the front. When the queue
 * is empty, getListHeaderData waits five seconds, refetches using cityName and searchKey (null
 * becomes empty), then takes the first user again. That user is null if the fetch failed or
 * returned nothing.
 */
package app.voice.match

import app.result.Result
import androidx.lifecycle.ViewModel
import app.match.MatchApi
import app.message.util.reportFailure
import app.message.util.safeRequest
import kotlinx.coroutines.delay
import pub.fury.im.features.user.UserInfo

class VoiceMatchViewModel : ViewModel() {

    val users = mutableListOf<UserInfo>()
    var cityName: String? = null
    var searchKey: String? = null

    suspend fun getListHeaderData(): UserInfo? {
        if (users.isNotEmpty()) {
            return users.removeFirstOrNull()
        }
        // 列表为空时，等待 5 秒后再拉取
        delay(5_000)
        getNearData(cityName ?: "", searchKey ?: "")
        return users.removeFirstOrNull()
    }

    suspend fun getNearData(cityName: String, key: String) {
        // Refetches only when the queue is empty, so repeated calls do not add the same users
        // twice.
        if (users.isNotEmpty()) return
        val result = safeRequest {
            MatchApi.get().fetchRadarUsers(it, cityName, key, "near")
        }
        if (result is Result.Success) {
            users.addAll(result.data.userList.orEmpty())
        }
        if (result is Result.Failure) {
            // On failure the error is reported and the list stays unchanged.
            result.failure.reportFailure()
        }
    }
}
