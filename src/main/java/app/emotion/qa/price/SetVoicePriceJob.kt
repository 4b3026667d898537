/*
 * Wraps voice-price setting in an invokable object: SetVoicePriceJob(sid, price) returns an unsent
 * Call.
 */
package app.emotion.qa.price

import app.net.ApiResponse
import retrofit2.Call

internal object SetVoicePriceJob {

    suspend operator fun invoke(sid: String?, price: Int): Call<ApiResponse<PriceSettingResp>> {
        return SettingApi.get().setVoicePrice(sid, price)
    }
}
