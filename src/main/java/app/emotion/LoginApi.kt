/*
 * Declares the Retrofit form-POST endpoints for SMS codes, second-step registration and random
 * nicknames; each method returns an unexecuted Call whose body is parsed into ApiResponse. The
 * companion creates one implementation on first use. fetchInstance suspends, checking
 * ApiEnvironment with delay(50) between checks until it is ready, then builds the proxy from its
 * provider and caches it for every later call.
 */
package app.emotion

import app.net.ApiResponse
import app.net.ApiEnvironment
import app.message.util.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import pub.fury.im.features.user.RandomNicknameResp

interface LoginApi {

    /**
     * Sends phone, type and country_code as form fields; the Any payload means callers get no
     * typed body, only the envelope.
     */
    @FormUrlEncoded
    @POST("user/sms_code")
    fun sendSmsCode(
        @Field("phone") phone: String,
        @Field("type") type: String,
        @Field("country_code") countryCode: Int
    ): Call<ApiResponse<Any>>


    /**
     * ApiResponse<Unit> carries no payload, so success or failure is read from the envelope alone.
     */
    @FormUrlEncoded
    @POST("user/complete_register_step2")
    fun completeRegisterStep2(
        @Field("sid") sid: String,
        @Field("avatar_path") avatarPath: String,
        @Field("nickname") nickname: String,
        @Field("age") age: Int,
        @Field("sex") sex: String,
        @Field("invite_code") inviteCode: String
    ): Call<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("user/rand_nickname")
    fun getRandomNickname(
        @Field("sex") sex: String,
        @Field("nickname") nickname: String
    ): Call<ApiResponse<RandomNicknameResp>>

    companion object {
        // Reading this before fetchInstance has assigned it throws
        // UninitializedPropertyAccessException, so go through fetchInstance.
        lateinit var cachedInstance: LoginApi

        /** `LoginApi.instance.fetchInstance()`: the companion under the name its callers use. */
        val instance: Companion get() = this

        // Function to initialize the API instance once the environment is ready
        suspend fun fetchInstance(): LoginApi {
            if (!::cachedInstance.isInitialized) {
                // run makes ApiEnvironment the receiver, so isReady and provider resolve on it;
                // also stores the proxy before it is returned.
                ApiEnvironment.run { while (!isReady()) { delay(50) }; provider().create(LoginApi::class.java) }.also { cachedInstance = it }
            }
            return cachedInstance
        }
    }
}
