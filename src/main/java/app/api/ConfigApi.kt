package app.api

import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import pub.fury.platform.conf.AppConfig
import pub.fury.platform.conf.UpgradeInfoResp
import pub.fury.platform.conf.UserConfig
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The config endpoints; the caller names the path ("config/global", "config/user", "config/upgrade"). Form-encoded, sid first.
 */
interface ConfigApi {
    @FormUrlEncoded
    @POST
    fun fetchGlobalConfig(
        @Url path: String,
        @Field("sid") sid: String,
        @Field("uuid") uuid: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("country") country: String,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("district") district: String
    ): Call<ApiResponse<AppConfig>>

    @FormUrlEncoded
    @POST
    fun fetchUserConfig(
        @Url path: String,
        @Field("sid") sid: String,
        @Field("uuid") uuid: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("country") country: String,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("district") district: String,
        @Field("source") source: String
    ): Call<ApiResponse<UserConfig>>

    /** The upgrade on offer for this client (its version goes in the query), null when none. */
    @FormUrlEncoded
    @POST
    fun fetchUpgradeInfo(@Url path: String, @Field("sid") sid: String): Call<ApiResponse<UpgradeInfoResp?>>

    companion object {
        private var api: ConfigApi? = null

        // Waits, polling every 50 ms, until the API is set up, then builds the service once.
        suspend fun get(): ConfigApi {
            return api ?: run {
                while (!ApiEnvironment.isReady()) delay(50)
                ApiEnvironment.retrofit().create(ConfigApi::class.java).also { api = it }
            }
        }
    }
}
