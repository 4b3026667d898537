/*
 * Declares a Retrofit form-POST service that binds an invite code to a session id, with a shared
 * instance built on first use.
 */
package app.profile.edit

import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InviteApi {
    companion object {
        lateinit var DEFAULT: InviteApi
        suspend fun default(): InviteApi {
            if (::DEFAULT.isInitialized) return DEFAULT
            // wait until the API environment has been set up
            val environment = ApiEnvironment
            // Polls every 50 ms with no timeout, so the caller stays suspended until the
            // environment reports ready.
            while (!environment.isReady()) delay(50)
            DEFAULT = environment.retrofit().create(InviteApi::class.java)
            return DEFAULT
        }
    }
    /**
     * Returns a Call, so the request runs only when the caller executes or enqueues it.
     */
    @POST("user/titan/invite_bind")
    @FormUrlEncoded
    fun bindInvite(@Field("sid") sid:String, @Field("invite_code") inviteCode:String):Call<ApiResponse<Unit>>
}
