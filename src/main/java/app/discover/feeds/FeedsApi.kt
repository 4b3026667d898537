/*
 * Declares the Retrofit service for the feed endpoints. Each method is a form-encoded POST that
 * sends the session id as the sid field and returns a Call, not yet executed, that wraps an
 * ApiResponse. The companion builds one shared instance on first use, after waiting for
 * ApiEnvironment to be ready. Callers such as the like and refresh jobs reach it through getApi
 * inside safeRequest, which supplies the sid.
 */
package app.discover.feeds

import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.features.discover.FeedsModel
import com.garrerix.android.features.discover.FeedsResp
import com.garrerix.android.features.discover.FeedsThumbUpResp
import kotlinx.coroutines.delay
import pub.fury.im.features.user.UserInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedsApi {
    /**
     * The location arguments go out under other field names: locX as latitude, locY as longitude
     * and locZ as address. Of the three, only address is non-nullable.
     */
    @FormUrlEncoded
    @POST("sns/feed/post")
    fun createPost(
        @Field("sid") sid: String?,
        @Field("content") content: String,
        @Field("photo_paths") photoPaths: String?,
        @Field("latitude") locX: String?,
        @Field("longitude") locY: String?,
        @Field("address") locZ: String
    ): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("sns/feed/list")
    fun fetchFeeds(
        @Field("sid") sid: String,
        @Field("page") page: Int
    ): Call<ApiResponse<FeedsResp>>

    @FormUrlEncoded
    @POST("sns/feed/like")
    fun likeFeed(
        @Field("sid") sid: String?,
        @Field("feed_id") feedId: Long
    ): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("sns/feed/unlike")
    fun unlikeFeed(
        @Field("sid") sid: String?,
        @Field("feed_id") feedId: Long
    ): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("sns/feed/remove")
    fun removeFeed(
        @Field("sid") sid: String?,
        @Field("feed_id") feedId: Long
    ): Call<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("sns/feed/list_by_user")
    fun fetchUserFeeds(
        @Field("sid") sid: String?,
        @Field("user_id") userId: Long,
        @Field("page") page: Int
    ): Call<ApiResponse<FeedsResp>>

    @FormUrlEncoded
    @POST("sns/titan/feed_like_user_list")
    fun fetchLikeUsers(
        @Field("sid") sid: String?,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): Call<ApiResponse<FeedsThumbUpResp>>

    companion object {
        // Read api directly only after getApi has returned once; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var api: FeedsApi

        suspend fun getApi(): FeedsApi {
            // The service is created on the first call only; later calls return the stored
            // instance without checking readiness again.
            if (!::api.isInitialized) {
                val environment = ApiEnvironment
                // Poll until the API environment is ready before creating the service
                while (!environment.isReady())
                    // delay suspends instead of blocking, so waiting on the main dispatcher does
                    // not freeze it between the 50 ms checks.
                    delay(50)
                api = environment.retrofit().create(FeedsApi::class.java)
            }
            return api
        }
    }
}

/** The copy of a feed with another author, like count or like state (DiscoverRecommendViewModel). */
fun FeedsModel.copy(userInfo: UserInfo = this.userInfo, likeTotal: Long = this.likeTotal, isLike: Boolean = this.isLike) =
    FeedsModel.copy(this, id, userInfo, timestamp, content, likeTotal, isLike, viewTotal, photoList, 0x88)
