/*
 * Builds, without sending, the account-removal Call for sid once SettingApi is ready.
 */
package app.emotion.qa.price

import app.net.ApiResponse
import retrofit2.Call

internal suspend inline fun DestructRequestJob(sid: String): Call<ApiResponse<Any>> {
    val endpoint = SettingApi
    return endpoint.get().removeUser(sid)
}
