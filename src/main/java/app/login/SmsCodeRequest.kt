/*
 * A suspend function object that returns a Retrofit call for sending an SMS code; the call only
 * runs once the caller executes it.
 */
package app.login

import app.emotion.LoginApi
import app.net.ApiResponse
import retrofit2.Call

class SmsCodeRequest(
    private val phone: String,
    private val region: String,
    private val type: Int
) : suspend () -> Call<ApiResponse<Any>> {
    override suspend operator fun invoke() = LoginApi.fetchInstance()
        .sendSmsCode(phone, region, type)
}
