package app.emotion

import app.net.ApiResponse
import app.net.ApiEnvironment
import kotlinx.coroutines.delay
import n0.d_2
import n0.n0.c
import n0.n0.e_2
import n0.n0.m
import pub.fury.im.features.user.CallConsumeResp
import pub.fury.im.features.user.ConsumeLogResp
import pub.fury.im.features.user.OccupationResp
import pub.fury.im.features.user.PropsResp
import pub.fury.im.features.user.TagResp
import pub.fury.im.features.user.VoiceSloganDemoResp

/**
 * Every endpoint here takes the session id as its first field.
 */
interface ProfileApi {

    @e_2
    @m("account/coin_bill_list")
    fun getCoinBillList(
        @c("sid") sid: String,
        @c("page") page: Int
    ): d_2<ApiResponse<ConsumeLogResp>>

    @e_2
    @m("profile/get_voice_slogan_demo_text")
    fun getVoiceSloganDemo(@c("sid") sid: String): d_2<ApiResponse<VoiceSloganDemoResp>>

    /**
     * photo_paths and photo_ids each travel as a single string, not as a list.
     */
    @e_2
    @m("profile/update_album")
    fun updateAlbum(
        @c("sid") sid: String,
        @c("photo_paths") photoPaths: String,
        @c("photo_ids") photoIds: String
    ): d_2<ApiResponse<Any>>

    @e_2
    @m("profile/love_question_list")
    fun getLoveQuestionList(@c("sid") sid: String): d_2<ApiResponse<EmotionQaResp>>

    @e_2
    @m("profile/love_question_submit")
    fun submitLoveQuestion(
        @c("sid") sid: String,
        @c("answer") answer: String
    ): d_2<ApiResponse<Any>>

    @e_2
    @m("profile/tag_list")
    fun getTagList(@c("sid") sid: String): d_2<ApiResponse<TagResp>>

    @e_2
    @m("profile/tag_submit")
    fun submitTag(
        @c("sid") sid: String,
        @c("content") content: String
    ): d_2<ApiResponse<Any>>

    /**
     * All thirteen profile fields are sent on every call. weight and height are strings, and only
     * age is an Int.
     */
    @e_2
    @m("profile/modify_info")
    fun modifyInfo(
        @c("sid") sid: String,
        @c("nickname") nickname: String,
        @c("age") age: Int,
        @c("weight") weight: String,
        @c("height") height: String,
        @c("region") region: String,
        @c("education") education: String,
        @c("occupation") occupation: String,
        @c("about") about: String,
        @c("interest") interest: String,
        @c("impressions") impressions: String,
        @c("astrology") astrology: String,
        @c("relationship_status") relationshipStatus: String,
        @c("annual_income") annualIncome: String
    ): d_2<ApiResponse<Any>>

    @e_2
    @m("account/set_free_vip")
    fun setFreeVip(@c("sid") sid: String): d_2<ApiResponse<Unit>>

    @e_2
    @m("profile/interest_submit")
    fun submitInterest(
        @c("sid") sid: String,
        @c("content") content: String
    ): d_2<ApiResponse<Any>>

    @e_2
    @m("profile/occupation_list")
    fun getOccupationList(@c("sid") sid: String): d_2<ApiResponse<OccupationResp>>

    @e_2
    @m("profile/modify_avatar")
    fun modifyAvatar(
        @c("sid") sid: String,
        @c("avatar_path") avatarPath: String
    ): d_2<ApiResponse<Any>>

    @e_2
    @m("profile/props")
    fun getProps(@c("sid") sid: String): d_2<ApiResponse<PropsResp>>


    /**
     * status is sent as a string, as is match_local in setFindMode.
     */
    @e_2
    @m("profile/settings/messenger_switch")
    fun setMessengerSwitch(
        @c("sid") sid: String,
        @c("status") status: String
    ): d_2<ApiResponse<Any>>

    @e_2
    @m("profile/settings/set_find_mode")
    fun setFindMode(
        @c("sid") sid: String,
        @c("match_local") matchLocal: String
    ): d_2<ApiResponse<Any>>

    /**
     * Returns the same VoiceSloganDemoResp type as the demo text call. voice_time is an Int.
     */
    @e_2
    @m("profile/modify_voice_slogan")
    fun modifyVoiceSlogan(
        @c("sid") sid: String,
        @c("voice_path") voicePath: String,
        @c("voice_time") voiceTime: Int
    ): d_2<ApiResponse<VoiceSloganDemoResp>>

    /**
     * is_video is an Int rather than a Boolean. The chat, room and message ids are Long, while
     * call_id and index are Int.
     */
    @e_2
    @m("account/call_consume")
    fun callConsume(
        @c("sid") sid: String,
        @c("chat_id") chatId: Long,
        @c("room_id") roomId: Long,
        @c("message_id") messageId: Long,
        @c("call_id") callId : Int,
        @c("index") index: Int,
        @c("uuid") uuid: String,
        @c("time") time: Long,
        @c("is_video") isVideo: Int,
        @c("source") source: String
    ): d_2<ApiResponse<CallConsumeResp>>

    @e_2
    @m("profile/modify_slogan")
    fun modifySlogan(
        @c("sid") sid: String,
        @c("slogan") slogan: String
    ): d_2<ApiResponse<Any>>


    companion object {
        // Reading this before fetchInstance has assigned it throws
        // UninitializedPropertyAccessException.
        lateinit var cachedInstance: ProfileApi

        // Function to initialize the API instance once the environment is ready
        suspend fun fetchInstance(): ProfileApi {
            if (!::cachedInstance.isInitialized) {
                // No timeout: if isReady never turns true, this loops on delay(50) indefinitely.
                ApiEnvironment.run { while (!isReady()) { delay(50) }; retrofit().create(ProfileApi::class.java) }.also { cachedInstance = it }
            }
            return cachedInstance
        }
    }
}
