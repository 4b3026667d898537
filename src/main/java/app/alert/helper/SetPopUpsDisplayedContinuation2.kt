/*
 * Builds the Retrofit call that acknowledges a displayed pop-up, sending pushId as the ids field.
 */
package app.alert.helper

import app.net.ApiResponse
import retrofit2.Call

suspend fun setPopUpsDisplayed(
    sid: String,
    pushId: String
): Call<ApiResponse<Unit>> = PopUpsApi.getApi().ackPopUps(
    sid = sid,
    ids = pushId
)
