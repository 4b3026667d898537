/*
 * Builds the unsent Call that sets the video price for sid, after SettingApi is ready.
 */
package app.emotion.qa.price

import app.net.ApiResponse
import retrofit2.Call

internal suspend inline fun SetVideoPriceJob(sid: String?, price: Int): Call<ApiResponse<PriceSettingResp>> {
    val endpoint = SettingApi
    return endpoint.get().setVideoPrice(sid, price)
}
