/*
 * Declares the Retrofit form-POST endpoints for profile editing, profile option lists, album,
 * tags, settings, coin bills and per-call charging. Every method sends the session id as the sid
 * field and returns an unexecuted Call wrapped in ApiResponse. The companion keeps its own cached
 * proxy, which fetchInstance creates after ApiEnvironment reports ready and then reuses.
 */
package app.emotion

import app.net.ApiResponse
import app.net.ApiEnvironment
import app.message.util.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import pub.fury.im.features.user.CallConsumeResp
import pub.fury.im.features.user.ConsumeLogResp
import pub.fury.im.features.user.OccupationResp
import pub.fury.im.features.user.PropsResp
import pub.fury.im.features.user.TagResp
import pub.fury.im.features.user.VoiceSloganDemoResp

interface ProfileApi {

    /**
     * The page field selects which slice of the bill list comes back in ConsumeLogResp.
     */
    @FormUrlEncoded
    @POST("account/coin_bill_list")
    fun getCoinBillList(
        @Field("sid") sid: String,
        @Field("page") page: Int
    ): Call<ApiResponse<ConsumeLogResp>>

    @FormUrlEncoded
    @POST("profile/get_voice_slogan_demo_text")
    fun getVoiceSloganDemo(@Field("sid") sid: String): Call<ApiResponse<VoiceSloganDemoResp>>

    /**
     * Paths and ids each travel as one string field, so the caller joins the lists into that
     * string before calling.
     */
    @FormUrlEncoded
    @POST("profile/update_album")
    fun updateAlbum(
        @Field("sid") sid: String,
        @Field("photo_paths") photoPaths: String,
        @Field("photo_ids") photoIds: String
    ): Call<ApiResponse<Any>>

    /**
     * EmotionQaResp resolves from this package, so it needs no import.
     */
    @FormUrlEncoded
    @POST("profile/love_question_list")
    fun getLoveQuestionList(@Field("sid") sid: String): Call<ApiResponse<EmotionQaResp>>

    /**
     * The answer is a single string, so the caller serialises all of its answers into it.
     */
    @FormUrlEncoded
    @POST("profile/love_question_submit")
    fun submitLoveQuestion(
        @Field("sid") sid: String,
        @Field("answer") answer: String
    ): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("profile/tag_list")
    fun getTagList(@Field("sid") sid: String): Call<ApiResponse<TagResp>>

    @FormUrlEncoded
    @POST("profile/tag_submit")
    fun submitTag(
        @Field("sid") sid: String,
        @Field("content") content: String
    ): Call<ApiResponse<Any>>

    /**
     * Every parameter is non-null, so changing one field still means sending all fourteen, with
     * the current values for the rest; only age is numeric, and weight and height go as strings.
     */
    @FormUrlEncoded
    @POST("profile/modify_info")
    fun modifyInfo(
        @Field("sid") sid: String,
        @Field("nickname") nickname: String,
        @Field("age") age: Int,
        @Field("weight") weight: String,
        @Field("height") height: String,
        @Field("region") region: String,
        @Field("education") education: String,
        @Field("occupation") occupation: String,
        @Field("about") about: String,
        @Field("interest") interest: String,
        @Field("impressions") impressions: String,
        @Field("astrology") astrology: String,
        @Field("relationship_status") relationshipStatus: String,
        @Field("annual_income") annualIncome: String
    ): Call<ApiResponse<Any>>

    /**
     * Unit payload: the result is judged by the envelope alone.
     */
    @FormUrlEncoded
    @POST("account/set_free_vip")
    fun setFreeVip(@Field("sid") sid: String): Call<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("profile/interest_submit")
    fun submitInterest(
        @Field("sid") sid: String,
        @Field("content") content: String
    ): Call<ApiResponse<Any>>

    /**
     * Only the sid is sent; the list is returned in OccupationResp.
     */
    @FormUrlEncoded
    @POST("profile/occupation_list")
    fun getOccupationList(@Field("sid") sid: String): Call<ApiResponse<OccupationResp>>

    @FormUrlEncoded
    @POST("profile/modify_avatar")
    fun modifyAvatar(
        @Field("sid") sid: String,
        @Field("avatar_path") avatarPath: String
    ): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("profile/props")
    fun getProps(@Field("sid") sid: String): Call<ApiResponse<PropsResp>>


    /**
     * The switch state goes as a String, so the caller picks its text form.
     */
    @FormUrlEncoded
    @POST("profile/settings/messenger_switch")
    fun setMessengerSwitch(
        @Field("sid") sid: String,
        @Field("status") status: String
    ): Call<ApiResponse<Any>>

    /**
     * match_local is a String, not a Boolean, so the caller supplies its text form.
     */
    @FormUrlEncoded
    @POST("profile/settings/set_find_mode")
    fun setFindMode(
        @Field("sid") sid: String,
        @Field("match_local") matchLocal: String
    ): Call<ApiResponse<Any>>

    /**
     * Returns the same VoiceSloganDemoResp type as getVoiceSloganDemo; voice_time is sent as an
     * Int next to the uploaded path.
     */
    @FormUrlEncoded
    @POST("profile/modify_voice_slogan")
    fun modifyVoiceSlogan(
        @Field("sid") sid: String,
        @Field("voice_path") voicePath: String,
        @Field("voice_time") voiceTime: Int
    ): Call<ApiResponse<VoiceSloganDemoResp>>

    /**
     * Chat, room and message ids and time are Long, call_id and index are Int, and is_video is an
     * Int flag rather than a Boolean.
     */
    @FormUrlEncoded
    @POST("account/call_consume")
    fun callConsume(
        @Field("sid") sid: String,
        @Field("chat_id") chatId: Long,
        @Field("room_id") roomId: Long,
        @Field("message_id") messageId: Long,
        @Field("call_id") callId : Int,
        @Field("index") index: Int,
        @Field("uuid") uuid: String,
        @Field("time") time: Long,
        @Field("is_video") isVideo: Int,
        @Field("source") source: String
    ): Call<ApiResponse<CallConsumeResp>>

    @FormUrlEncoded
    @POST("profile/modify_slogan")
    fun modifySlogan(
        @Field("sid") sid: String,
        @Field("slogan") slogan: String
    ): Call<ApiResponse<Any>>


    companion object {
        // Separate from the other APIs' caches, so each interface waits for the environment and
        // builds its own proxy.
        lateinit var cachedInstance: ProfileApi

        // Function to initialize the API instance once the environment is ready
        suspend fun fetchInstance(): ProfileApi {
            if (!::cachedInstance.isInitialized) {
                // Same wait-then-create step as the other APIs; the loop suspends this coroutine
                // until isReady returns true.
                ApiEnvironment.run { while (!isReady()) { delay(50) }; provider().create(ProfileApi::class.java) }.also { cachedInstance = it }
            }
            // After the first successful call this returns the same proxy every time.
            return cachedInstance
        }
    }
}
