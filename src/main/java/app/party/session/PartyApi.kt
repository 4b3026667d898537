/*
 * Declares the Retrofit service for party lists, member and top lists, red packets and the VIP
 * actions, all as form-encoded POSTs that send the session id sid and return Call-wrapped
 * ApiResponse bodies. Callers get the instance through the suspending get, which polls
 * ApiEnvironment until it is ready, then creates the service and caches it in api.
 */
package app.party.session

import com.garrerix.android.features.session.party.PartyListResp
import com.garrerix.android.features.session.party.PartyMemberListResp
import com.garrerix.android.features.session.party.RedPacketDetailResp
import com.garrerix.android.features.session.party.RedPacketOpenResp
import com.garrerix.android.features.session.party.TopListResp
import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PartyApi {

    @FormUrlEncoded
    @POST("party/list")
    fun listParties(
        @Field("sid") sid: String
    ): Call<ApiResponse<PartyListResp>>

    @FormUrlEncoded
    @POST("party/top")
    fun listTopMembers(
        @Field("sid") sid: String,
        @Field("party_id") partyId: Long,
        @Field("type") type: String,
        @Field("number") number: Int
    ): Call<ApiResponse<TopListResp>>

    @FormUrlEncoded
    @POST("party/members")
    fun listMembers(
        @Field("sid") sid: String,
        @Field("sex") sex: Int,
        @Field("party_id") partyId: Long,
        @Field("page") page: Int,
    ): Call<ApiResponse<PartyMemberListResp>>

    /**
     * Both red packet calls sit under the account path and key the packet by red_packet_id alone,
     * with no party id.
     */
    @FormUrlEncoded
    @POST("account/red_packet/open")
    fun openRedPacket(
        @Field("sid") sid: String,
        @Field("red_packet_id") redPacketId: Long,
    ): Call<ApiResponse<RedPacketOpenResp>>

    @FormUrlEncoded
    @POST("account/red_packet/detail")
    fun getRedPacketDetail(
        @Field("sid") sid: String,
        @Field("red_packet_id") redPacketId: Long,
    ): Call<ApiResponse<RedPacketDetailResp>>

    /** The party room's VIP menus: send my card to a member, mute a member, delete a message of the room. */
    @FormUrlEncoded
    @POST("party/send_card")
    fun sendCard(@Field("sid") sid: String, @Field("user_id") userId: Long): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("party/forbid_talk")
    fun forbidTalk(@Field("sid") sid: String, @Field("party_id") partyId: Long, @Field("user_id") userId: Long): Call<ApiResponse<Any>>

    /**
     * message_id names the room message to delete within the party given by party_id.
     */
    @FormUrlEncoded
    @POST("party/delete_message")
    fun deleteMessage(@Field("sid") sid: String, @Field("party_id") partyId: Long, @Field("message_id") messageId: Long): Call<ApiResponse<Any>>

    companion object {
        // Set only by get; reading it directly before get has run throws
        // UninitializedPropertyAccessException.
        lateinit var api: PartyApi

        suspend fun get(): PartyApi {
            if (!::api.isInitialized) {
                // wait until the API client is ready before creating the service
                while (!ApiEnvironment.isReady()) {
                    // Polls every 50 ms with no upper bound, so get stays suspended for as long as
                    // ApiEnvironment is not ready.
                    delay(50L)
                }
                // Later calls skip the wait and return this cached instance.
                api = ApiEnvironment.retrofit().create(PartyApi::class.java)
            }
            return api
        }
    }
}
