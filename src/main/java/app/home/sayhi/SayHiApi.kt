/*
 * Declares two form-encoded POST endpoints, one that sends a greeting to users and one that
 * fetches a page of recommended users. The companion object builds a single Retrofit
 * implementation of them once ApiEnvironment reports that it is ready.
 */
package app.home.sayhi

import app.message.util.delay
import app.net.ApiEnvironment
import app.net.ApiResponse
import pub.fury.im.features.user.UserInfoPageResp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SayHiApi {
    @POST("sns/titan/sayhi")
    @FormUrlEncoded
    fun sayHi(@Field("sid") sid: String?,
              @Field("user_ids") uids: String,
              @Field("latitude") latitude: String,
              @Field("longitude") longitude: String,
              @Field("source") source: String): Call<ApiResponse<Any?>>

    @POST("sns/titan/recommend_user")
    @FormUrlEncoded
    fun recommendUsers(@Field("sid") sid: String?,
                       @Field("page") page: Int,
                       @Field("latitude") latitude: String,
                       @Field("longitude") longitude: String): Call<ApiResponse<UserInfoPageResp>>

    companion object {
        lateinit var api: SayHiApi

        // Returns the stored instance if there is one. Otherwise it suspends, checking readiness
        // every 50 ms with no upper limit, then creates an instance and stores it.
        suspend fun get(): SayHiApi {
            if (::api.isInitialized) {
                return api
            }
            val env = ApiEnvironment
            // Wait until the API environment has finished setting up
            while (!env.isReady()) {
                delay(50)
            }
            api = env.retrofit().create(SayHiApi::class.java)
            return api
        }

    }
}
