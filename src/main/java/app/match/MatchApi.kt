/*
 * Declares the form-encoded POST endpoints for matching, nearby and city users, follow and like
 * lists, broadcasts, match history and scene logging, each sending the session id as sid and
 * returning a Retrofit Call wrapping ApiResponse. The companion holds one shared instance that
 * get() builds on first use once ApiEnvironment reports it is ready, so callers should go through
 * get() rather than reading default directly.
 */
package app.match

import com.garrerix.android.features.match.HumanMatchResp
import com.garrerix.android.features.match.MatchHistoryResp
import com.garrerix.android.features.match.MatchLikeResp
import com.garrerix.android.features.match.MatchUserResp
import com.garrerix.android.features.match.VideoMatchDanmuListResp
import com.garrerix.android.features.match.VoiceMatchDanmuListResp
import com.garrerix.android.features.session.chat.callrecord.CallRecordListResp
import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import pub.fury.im.features.user.CityUserInfoPageResp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MatchApi {
    /**
     * Coordinates are sent as strings; page selects the page of results.
     */
    @FormUrlEncoded
    @POST("sns/titan/recommend")
    fun fetchRecommendedUsers(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String
    ): Call<ApiResponse<CityUserInfoPageResp>>

    @FormUrlEncoded
    @POST("sns/follow/list")
    fun fetchFollowList(
        @Field("sid") sid: String,
        @Field("page") page: Int
    ): Call<ApiResponse<CityUserInfoPageResp>>

    @FormUrlEncoded
    @POST("sns/titan/like_list")
    fun fetchLikeList(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String
    ): Call<ApiResponse<MatchLikeResp>>

    /**
     * Shares the sns/titan/city endpoint with fetchCityHumans; the two differ only in the type the
     * response is decoded into.
     */
    @FormUrlEncoded
    @POST("sns/titan/city")
    fun fetchCityUsers(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String
    ): Call<ApiResponse<CityUserInfoPageResp>>

    @FormUrlEncoded
    @POST("sns/titan/city")
    fun fetchCityHumans(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String
    ): Call<ApiResponse<HumanMatchResp>>

    /**
     * Unlike the list calls there is no page; number_of_times and token are sent alongside the
     * coordinates.
     */
    @FormUrlEncoded
    @POST("sns/titan/match")
    fun fetchMatchUsers(
        @Field("sid") sid: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("number_of_times") numberOfTimes: Int,
        @Field("token") token: String
    ): Call<ApiResponse<MatchUserResp>>

    @FormUrlEncoded
    @POST("sns/titan/match_video")
    fun fetchMatchVideo(
        @Field("sid") sid: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("number_of_times") numberOfTimes: Int,
        @Field("token") token: String
    ): Call<ApiResponse<MatchUserResp>>

    /**
     * Takes only the session id; fetchVideoMatchBroadcast is the video counterpart with its own
     * response type.
     */
    @FormUrlEncoded
    @POST("sns/titan/match_broadcast")
    fun fetchMatchBroadcast(@Field("sid") sid: String): Call<ApiResponse<VoiceMatchDanmuListResp>>

    @FormUrlEncoded
    @POST("sns/titan/match_video_broadcast")
    fun fetchVideoMatchBroadcast(@Field("sid") sid: String): Call<ApiResponse<VideoMatchDanmuListResp>>

    /**
     * Distance is passed as a string, like the coordinates.
     */
    @FormUrlEncoded
    @POST("sns/titan/radar")
    fun fetchRadarUsers(@Field("sid") sid: String, @Field("latitude") lat: String, @Field("longitude") lng: String, @Field("distance") dist: String): Call<ApiResponse<CityUserInfoPageResp>>

    @FormUrlEncoded
    @POST("sns/titan/match_history")
    fun fetchMatchHistory(@Field("sid") sid: String, @Field("page") page: Int, @Field("type") type: String): Call<ApiResponse<MatchHistoryResp>>

    /**
     * Same endpoint, fields and response type as fetchMatchHistory.
     */
    @FormUrlEncoded
    @POST("sns/titan/match_history")
    fun fetchMatchHistoryRecords(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("type") type: String
    ): Call<ApiResponse<MatchHistoryResp>>

    /**
     * Sends an action and scene name; the reply is decoded as CallRecordListResp.
     */
    @FormUrlEncoded
    @POST("other/scene_log")
    fun reportSceneLog(
        @Field("sid") sid: String,
        @Field("action") action: String,
        @Field("scene_name") sceneName: String
    ): Call<ApiResponse<CallRecordListResp>>

    companion object {
        // Reading this before get() has assigned it throws UninitializedPropertyAccessException.
        lateinit var default: MatchApi

        suspend fun get(): MatchApi {
            if (!::default.isInitialized) {
                var environment = ApiEnvironment

                // 简单的等待逻辑
                while (!environment.isReady()) {
                    // Polls readiness every 50 ms with no upper bound; for example, if the
                    // environment becomes ready at 120 ms, the checks at 0, 50 and 100 ms fail and
                    // the one at 150 ms passes.
                    delay(50)
                }

                // Later calls skip the wait and return this same instance.
                default = environment.retrofit().create(MatchApi::class.java)
            }
            return default
        }
    }

}
