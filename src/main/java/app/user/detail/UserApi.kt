/*
 * Declares the user-profile endpoints as a Retrofit interface of form-encoded POSTs and keeps one
 * lazily created implementation in the companion. get() waits until ApiEnvironment is ready, then
 * builds the implementation from its Retrofit instance and caches it in api. The companion's
 * suspend helpers call through get() and safeRequest, which passes each call the sid and returns
 * its outcome as a Result.
 */
package app.user.detail

import app.message.util.delay
import app.message.util.safeRequest
import app.result.Result
import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.features.detail.UserDetailResp
import com.garrerix.android.features.me.TitanProfileResp
import retrofit2.http.POST
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded

interface UserApi {
    companion object {
        /**
         * Only get() assigns this, so reading it directly before the first get() throws
         * UninitializedPropertyAccessException.
         */
        lateinit var api: UserApi

        suspend fun get(): UserApi {
            // Once api has been assigned, later calls skip the readiness wait and return the
            // cached instance.
            if (!::api.isInitialized) {
                val apiManager = ApiEnvironment
                // wait until the API environment has been set up
                while (!apiManager.isReady()) {
                    // Polls every 50 ms until isReady() returns true, and the caller stays
                    // suspended for that whole time.
                    delay(50)
                }
                api = apiManager.retrofit().create(UserApi::class.java)
            }
            return api
        }

        /** The user API under the accessor names callers use (`UserApi.instance.getApi()`). */
        val instance: Companion get() = this

        /**
         * Returns the same instance as get(), and waits for readiness on first use in the same
         * way.
         */
        suspend fun getApi(): UserApi = get()

        /** Reports [userId] for [reason] (a chip of report_reasons) with the [note] and the images' URLs (comma separated). */
        suspend fun reportUser(userId: Long, reason: String, note: String, photoPathList: String): Result<Any> =
            safeRequest { sid -> get().reportUser(sid, userId, reason, note, photoPathList, "report") }

        /** Removes the photo [photoId] from the signed-in user's album (the album editor's delete). */
        suspend fun deletePhoto(photoId: Int): Result<Any> = safeRequest { sid -> get().deletePhoto(sid, photoId) }
    }

    @FormUrlEncoded
    @POST("profile/delete_photo")
    fun deletePhoto(@Field("sid") sid: String, @Field("photo_id") photoId: Int): Call<ApiResponse<Any>>

    /**
     * Every endpoint sends sid as a form field next to its own fields. The companion's reportUser
     * wrapper always fixes type to "report".
     */
    @FormUrlEncoded
    @POST("tools/report")
    fun reportUser(@Field("sid") sid: String, @Field("user_id") userId: Long, @Field("reason") reason: String, @Field("note") note: String, @Field("photo_path_list") photoPathList: String, @Field("type") type: String): Call<ApiResponse<Any>>

    /**
     * Posts the same fields to the same tools/report path as reportUser; only the Kotlin name
     * differs.
     */
    @FormUrlEncoded
    @POST("tools/report")
    fun reportUserWithPhotos(@Field("sid") sid: String, @Field("user_id") userId: Long, @Field("reason") reason: String, @Field("note") note: String, @Field("photo_path_list") photoPathList: String, @Field("type") type: String): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("profile/set_comment")
    fun setComment(@Field("sid") sid: String, @Field("comment") comment: String, @Field("user_id") userId: Long): Call<ApiResponse<Any>>

    /**
     * Follow and unfollow take the same two fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("sns/follow/add")
    fun followUser(@Field("sid") sid: String, @Field("user_id") userId: Long): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("sns/follow/remove")
    fun unfollowUser(@Field("sid") sid: String, @Field("user_id") userId: Long): Call<ApiResponse<Any>>

    /**
     * Adding to and removing from the black list likewise share fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("user/add_black_list")
    fun addToBlackList(@Field("sid") sid: String, @Field("user_id") userId: Long): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("user/remove_black_list")
    fun removeFromBlackList(@Field("sid") sid: String, @Field("user_id") userId: Long): Call<ApiResponse<Any>>

    /**
     * The only call here whose body is decoded as UserDetailResp; source is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("user/titan/detail")
    fun getUserDetail(@Field("sid") sid: String, @Field("user_id") userId: Long, @Field("source") source: String): Call<ApiResponse<UserDetailResp>>

    /**
     * Needs only the sid and returns the signed-in user's TitanProfileResp.
     */
    @FormUrlEncoded
    @POST("profile/titan/info")
    fun getTitanProfile(@Field("sid") sid: String): Call<ApiResponse<TitanProfileResp>>

    /**
     * status is sent as an integer form field next to the type string.
     */
    @FormUrlEncoded
    @POST("profile/titan/match_switch")
    fun setTitanMatchSwitch(@Field("sid") sid: String, @Field("type") type: String, @Field("status") status: Int): Call<ApiResponse<Any>>
}

/** getUserDetail under its callers' parameter names (token = sid, entrance = source). */
fun UserApi.getUserDetail(token: String, userId: Long, entrance: String): Call<ApiResponse<UserDetailResp>> =
    getUserDetail(token, userId, entrance)
