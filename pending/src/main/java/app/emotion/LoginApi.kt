package app.emotion

import app.net.ApiResponse
import app.net.ApiEnvironment
import kotlinx.coroutines.delay
import n0.d_2
import n0.n0.c
import n0.n0.e_2
import n0.n0.m
import pub.fury.im.features.user.RandomNicknameResp

interface LoginApi {

    /**
     * Takes no sid, so it can be sent before a session exists.
     */
    @e_2
    @m("user/sms_code")
    fun sendSmsCode(
        @c("phone") phone: String,
        @c("type") type: String,
        @c("country_code") countryCode: Int
    ): d_2<ApiResponse<Any>>


    /**
     * Needs the sid of an existing session, and the response body is typed as Unit.
     */
    @e_2
    @m("user/complete_register_step2")
    fun completeRegisterStep2(
        @c("sid") sid: String,
        @c("avatar_path") avatarPath: String,
        @c("nickname") nickname: String,
        @c("age") age: Int,
        @c("sex") sex: String,
        @c("invite_code") inviteCode: String
    ): d_2<ApiResponse<Unit>>

    /**
     * Also takes no sid. sex and nickname are sent exactly as given.
     */
    @e_2
    @m("user/rand_nickname")
    fun getRandomNickname(
        @c("sex") sex: String,
        @c("nickname") nickname: String
    ): d_2<ApiResponse<RandomNicknameResp>>

    companion object {
        lateinit var cachedInstance: LoginApi

        // Function to initialize the API instance once the environment is ready
        suspend fun fetchInstance(): LoginApi {
            if (!::cachedInstance.isInitialized) {
                // Waits on isReady with delay(50) before the first instance is built.
                ApiEnvironment.run { while (!isReady()) { delay(50) }; retrofit().create(LoginApi::class.java) }.also { cachedInstance = it }
            }
            return cachedInstance
        }
    }
}
