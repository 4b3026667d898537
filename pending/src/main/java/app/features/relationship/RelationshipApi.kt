package app.features.relationship

import app.net.ApiResponse
import app.net.ApiEnvironment
import kotlinx.coroutines.delay
import n0.d_2
import n0.n0.c
import n0.n0.e_2
import n0.n0.m
import pub.fury.im.features.relationship.ChatInfoResp
import pub.fury.im.features.user.UserInfoPageResp

/**
 * like sends user_ids as one string, while unlike and startChat each take a single Long user_id.
 * The list calls page by an Int.
 */
interface RelationshipApi {


    // /sns/like api
    @e_2
    @m("sns/like")
    fun like(@c("sid") sid: String, @c("user_ids") ids: String): d_2<ApiResponse<Any>>

    // /sns/unlike api
    @e_2
    @m("sns/unlike")
    fun unlike(@c("sid") sid: String, @c("user_id") uid: Long): d_2<ApiResponse<Any>>

    // sns/like_me_list api
    @e_2
    @m("sns/like_me_list")
    fun getLikeMeList(@c("sid") sid: String, @c("page") page: Int): d_2<ApiResponse<UserInfoPageResp>>

    // sns/friend_list api
    @e_2
    @m("sns/friend_list")
    fun getFriendList(@c("sid") sid: String, @c("page") page: Int): d_2<ApiResponse<UserInfoPageResp>>

    // sns/like_list api
    @e_2
    @m("sns/like_list")
    fun getLikeList(@c("sid") sid: String, @c("page") page: Int): d_2<ApiResponse<UserInfoPageResp>>

    // sns/start_chat
    @e_2
    @m("sns/start_chat")
    fun startChat(@c("sid") sid: String, @c("user_id") uid: Long): d_2<ApiResponse<ChatInfoResp>>	
	
	

    companion object {
        // Set only by fetchInstance, so read it directly only after that has returned once.
        lateinit var cachedInstance: RelationshipApi

        // Function to initialize the API instance once the environment is ready
        suspend fun fetchInstance(): RelationshipApi {
            if (!::cachedInstance.isInitialized) {
                // Suspends in a delay(50) loop until isReady is true. Later calls skip this and
                // return the cached instance.
                ApiEnvironment.run { while (!isReady()) { delay(50) }; retrofit().create(RelationshipApi::class.java) }.also { cachedInstance = it }
            }
            return cachedInstance
        }
    }	
}
