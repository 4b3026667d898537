/*
 * Builds the Retrofit call that fetches pending pop-ups for a session id.
 */
package app.alert.helper

import app.net.ApiResponse
import retrofit2.Call

suspend fun getPopUps(
    sid: String
): Call<ApiResponse<PopUpsResp>> = PopUpsApi.getApi().fetchPopUps(sid)
