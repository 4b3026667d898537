package app.login

import app.emotion.LoginApi

class SmsCodeRequest(
    private val phone: String,
    private val region: String,
    private val type: Int
) {
    /**
     * Each invocation sends a new SMS code request for this phone, region and type.
     */
    suspend operator fun invoke() = LoginApi.fetchInstance()
        .sendSmsCode(phone, region, type)
}
