/*
 * Declares the Retrofit form-POST endpoints for liking and unliking users, three paged user lists
 * and starting a chat. Each returns an unexecuted Call wrapped in ApiResponse and sends the
 * session id as sid. The companion caches one proxy, which fetchInstance creates once
 * ApiEnvironment reports ready.
 */
package app.features.relationship

import app.net.ApiResponse
import app.net.ApiEnvironment
import app.message.util.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import pub.fury.im.features.relationship.ChatInfoResp
import pub.fury.im.features.user.UserInfoPageResp

/**
 * like takes several ids in one user_ids string, while unlike takes a single Long user_id. The
 * three list endpoints share UserInfoPageResp and a page field.
 */
interface RelationshipApi {


    // /sns/like api
    @FormUrlEncoded
    @POST("sns/like")
    fun like(@Field("sid") sid: String, @Field("user_ids") ids: String): Call<ApiResponse<Any>>

    // /sns/unlike api
    @FormUrlEncoded
    @POST("sns/unlike")
    fun unlike(@Field("sid") sid: String, @Field("user_id") uid: Long): Call<ApiResponse<Any>>

    // sns/like_me_list api
    @FormUrlEncoded
    @POST("sns/like_me_list")
    fun getLikeMeList(@Field("sid") sid: String, @Field("page") page: Int): Call<ApiResponse<UserInfoPageResp>>

    // sns/friend_list api
    @FormUrlEncoded
    @POST("sns/friend_list")
    fun getFriendList(@Field("sid") sid: String, @Field("page") page: Int): Call<ApiResponse<UserInfoPageResp>>

    // sns/like_list api
    @FormUrlEncoded
    @POST("sns/like_list")
    fun getLikeList(@Field("sid") sid: String, @Field("page") page: Int): Call<ApiResponse<UserInfoPageResp>>

    // sns/start_chat
    @FormUrlEncoded
    @POST("sns/start_chat")
    fun startChat(@Field("sid") sid: String, @Field("user_id") uid: Long): Call<ApiResponse<ChatInfoResp>>	
	
	

    companion object {
        // Set only by fetchInstance; reading it first throws UninitializedPropertyAccessException.
        lateinit var cachedInstance: RelationshipApi

        // Function to initialize the API instance once the environment is ready
        suspend fun fetchInstance(): RelationshipApi {
            if (!::cachedInstance.isInitialized) {
                // The loop suspends with delay(50) between checks until the environment is ready,
                // then creates the proxy and stores it.
                ApiEnvironment.run { while (!isReady()) { delay(50) }; provider().create(RelationshipApi::class.java) }.also { cachedInstance = it }
            }
            // Once set, the same proxy is returned without rechecking readiness.
            return cachedInstance
        }
    }	
}
