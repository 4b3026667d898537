/*
 * Maps the HTTP API's user JSON through Gson's field names and offers the same values under
 * several names for different callers. Kotlin code builds it with named defaults. Java code uses
 * the mask constructor and the static copy. Of the 36 fields, bit 31 of m1 (Int.MIN_VALUE) is
 * wealthLevel, and bits 0 to 3 of m2 are charmLevel through astrology. For example, m1 = 6 sets
 * bits 1 and 2: the constructor makes nickname and avatarUrl null, while copy keeps u's nickname
 * and avatarUrl. Parceling also goes through Gson, as one JSON string.
 */
package pub.fury.im.features.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A user as the server's user lists and the user pages show them (JSON of the HTTP API). The route argument
 * "userInfo". `pb.User.UserInfo` is its IM twin, `UserInfoRich` the full profile. Java callers read the fields.
 */
data class UserInfo(
    @JvmField @SerializedName("user_id") val userId: Long = 0L,
    @JvmField @SerializedName("nickname") val nickname: String? = null,
    @JvmField @SerializedName("avatar_url") val avatarUrl: String? = null,
    @JvmField @SerializedName("sex") val sex: Int = 0,
    @JvmField @SerializedName("age") val age: Int = 0,
    @JvmField @SerializedName("is_like") val isLike: Boolean = false,
    @JvmField @SerializedName("is_vip") val isVip: Boolean = false,
    @JvmField @SerializedName("is_friend") val isFriend: Boolean = false,
    @JvmField @SerializedName("is_say_hi") val isSayHi: Boolean = false,
    @JvmField @SerializedName("is_contact") val isContact: Boolean = false,
    @JvmField @SerializedName("say_hi_status") val sayHiStatus: Int = 0,
    @JvmField @SerializedName("height") val height: String? = null,
    @JvmField @SerializedName("distance") val distance: String? = null,
    @JvmField @SerializedName("online") val online: Boolean = false,
    @JvmField @SerializedName("is_calling") val isCalling: Boolean = false,
    @JvmField @SerializedName("weight") val weight: String? = null,
    @JvmField @SerializedName("more_info") val moreInfo: Map<String, String>? = null,
    @JvmField @SerializedName("region") val region: String? = null,
    @JvmField @SerializedName("city") val city: String? = null,
    @JvmField @SerializedName("education") val education: String? = null,
    @JvmField @SerializedName("occupation") val occupation: String? = null,
    @JvmField @SerializedName("job") val job: String? = null,
    @JvmField @SerializedName("slogan") val slogan: String? = null,
    @JvmField @SerializedName("is_human_auth") val isHumanAuth: Boolean = false,
    @JvmField @SerializedName("is_name_auth") val isNameAuth: Boolean = false,
    @JvmField @SerializedName("is_mobile_auth") val isMobileAuth: Boolean = false,
    @JvmField @SerializedName("is_avatar_auth") val isAvatarAuth: Boolean = false,
    @JvmField @SerializedName("voice_slogan_url") val voiceSloganUrl: String? = null,
    @JvmField @SerializedName("voice_slogan_time") val voiceSloganTime: Int = 0,
    @JvmField @SerializedName("photo_list") val photos: List<PhotoInfo>? = null,
    @JvmField @SerializedName("show_coin_icon") val showCoinIcon: Boolean = false,
    @JvmField @SerializedName("wealth_level") val wealthLevel: Int = 0,
    @JvmField @SerializedName("charm_level") val charmLevel: Int = 0,
    @JvmField @SerializedName("comment") val comment: String? = null,
    @JvmField @SerializedName("video_background_url") val videoBackgroundUrl: String? = null,
    @JvmField @SerializedName("astrology") val astrology: String? = null,
) : Parcelable {

    /** The constructor with defaults as Java calls it: a set bit i of the masks (m1 bits 0-31, m2 the rest) gives field i its default. */
    constructor(userId: Long, nickname: String?, avatarUrl: String?, sex: Int, age: Int, isLike: Boolean, isVip: Boolean, isFriend: Boolean, isSayHi: Boolean, isContact: Boolean, sayHiStatus: Int, height: String?, distance: String?, online: Boolean, isCalling: Boolean, weight: String?, moreInfo: Map<String, String>?, region: String?, city: String?, education: String?, occupation: String?, job: String?, slogan: String?, isHumanAuth: Boolean, isNameAuth: Boolean, isMobileAuth: Boolean, isAvatarAuth: Boolean, voiceSloganUrl: String?, voiceSloganTime: Int, photos: List<PhotoInfo>?, showCoinIcon: Boolean, wealthLevel: Int, charmLevel: Int, comment: String?, videoBackgroundUrl: String?, astrology: String?, m1: Int, m2: Int) : this(
        if (m1 and 1 != 0) 0L else userId,
        if (m1 and 2 != 0) null else nickname,
        if (m1 and 4 != 0) null else avatarUrl,
        if (m1 and 8 != 0) 0 else sex,
        if (m1 and 16 != 0) 0 else age,
        if (m1 and 32 != 0) false else isLike,
        if (m1 and 64 != 0) false else isVip,
        if (m1 and 128 != 0) false else isFriend,
        if (m1 and 256 != 0) false else isSayHi,
        if (m1 and 512 != 0) false else isContact,
        if (m1 and 1024 != 0) 0 else sayHiStatus,
        if (m1 and 2048 != 0) null else height,
        if (m1 and 4096 != 0) null else distance,
        if (m1 and 8192 != 0) false else online,
        if (m1 and 16384 != 0) false else isCalling,
        if (m1 and 32768 != 0) null else weight,
        if (m1 and 65536 != 0) null else moreInfo,
        if (m1 and 131072 != 0) null else region,
        if (m1 and 262144 != 0) null else city,
        if (m1 and 524288 != 0) null else education,
        if (m1 and 1048576 != 0) null else occupation,
        if (m1 and 2097152 != 0) null else job,
        if (m1 and 4194304 != 0) null else slogan,
        if (m1 and 8388608 != 0) false else isHumanAuth,
        if (m1 and 16777216 != 0) false else isNameAuth,
        if (m1 and 33554432 != 0) false else isMobileAuth,
        if (m1 and 67108864 != 0) false else isAvatarAuth,
        if (m1 and 134217728 != 0) null else voiceSloganUrl,
        if (m1 and 268435456 != 0) 0 else voiceSloganTime,
        if (m1 and 536870912 != 0) null else photos,
        if (m1 and 1073741824 != 0) false else showCoinIcon,
        if (m1 and Int.MIN_VALUE != 0) 0 else wealthLevel,
        if (m2 and 1 != 0) 0 else charmLevel,
        if (m2 and 2 != 0) null else comment,
        if (m2 and 4 != 0) null else videoBackgroundUrl,
        if (m2 and 8 != 0) null else astrology,
    )

    // uid and id are both userId under other names; these aliases have no backing field, so Gson
    // neither writes nor reads them.
    val uid: Long get() = userId
    val id: Long get() = userId
    // The raw sex code; isMale below reads 1 as male and names no other value.
    val gender: Int get() = sex
    /** The party room's names: the avatar (thumb), the name and the age its top rows show. */
    val avatarThumb: String? get() = avatarUrl
    // userName stays nullable; nickname() gives "" instead of null.
    val userName: String? get() = nickname
    // exp returns age, not a value of its own.
    val exp: Int get() = age

    // With @JvmField on nickname Kotlin generates no getter, so for Java getNickname() is this
    // function; it returns null when the JSON had no nickname.
    fun getNickname(): String? = nickname

    // Never null: a missing nickname reads as an empty string.
    fun nickname(): String = nickname ?: ""

    // Plays the same role for avatarUrl as getNickname does for nickname, and may return null.
    fun getAvatarUrl(): String? = avatarUrl

    // Java-style getter for age, which @JvmField otherwise leaves without one.
    fun getAge(): Int = age

    /** The remark the current user gave this user, else the nickname. */
    fun getDisplayComment(): String? = if (comment.isNullOrEmpty()) nickname else comment

    /** The name shown for this user: the remark, else the nickname ("" when neither). */
    fun displayName(): String = getDisplayComment().orEmpty()

    // Nullable alias of avatarUrl, the same value as avatarThumb.
    val avatar: String? get() = avatarUrl

    // Reports the online flag as it was last mapped from the JSON; nothing here refreshes it.
    fun isOnline(): Boolean = online

    // 1 is male; 0, the default, and any other code give false.
    fun isMale(): Boolean = sex == 1

    /** Already greeted or in contact with the current user: the chat opens directly, no greeting first. */
    fun canChat(): Boolean = isSayHi || isContact

    // Gives the same answer as canChat.
    fun canStartChat(): Boolean = canChat()

    // The parcel holds one string and no file descriptors.
    override fun describeContents(): Int = 0

    // Writes the whole user as one JSON string under the SerializedName keys; Gson leaves null
    // fields out by default, so they come back null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only real fields reach the JSON; a new field without SerializedName would travel under
        // its Kotlin name.
        parcel.writeString(gson.toJson(this))
    }

    // Shared by writeToParcel and CREATOR, so both sides use the same mapping.
    companion object {
        /**
         * One Gson instance serves every parcel; Gson instances are thread-safe, so parcels on
         * different threads may share it.
         */
        private val gson = Gson()

        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            // Gson fills a new instance from the JSON. Every parameter has a default, so Kotlin
            // generates a no-argument constructor. Fields missing from the JSON keep the values it
            // gives, for example sex 0 and isVip false.
            override fun createFromParcel(p: Parcel): UserInfo = gson.fromJson(p.readString(), UserInfo::class.java)

            // An array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
        }

        /** The data class copy as Java calls it: a set bit i of the masks keeps field i of [u]. */
        @JvmStatic
        fun copy(u: UserInfo, userId: Long, nickname: String?, avatarUrl: String?, sex: Int, age: Int, isLike: Boolean, isVip: Boolean, isFriend: Boolean, isSayHi: Boolean, isContact: Boolean, sayHiStatus: Int, height: String?, distance: String?, online: Boolean, isCalling: Boolean, weight: String?, moreInfo: Map<String, String>?, region: String?, city: String?, education: String?, occupation: String?, job: String?, slogan: String?, isHumanAuth: Boolean, isNameAuth: Boolean, isMobileAuth: Boolean, isAvatarAuth: Boolean, voiceSloganUrl: String?, voiceSloganTime: Int, photos: List<PhotoInfo>?, showCoinIcon: Boolean, wealthLevel: Int, charmLevel: Int, comment: String?, videoBackgroundUrl: String?, astrology: String?, m1: Int, m2: Int): UserInfo = UserInfo(
            if (m1 and 1 != 0) u.userId else userId,
            if (m1 and 2 != 0) u.nickname else nickname,
            if (m1 and 4 != 0) u.avatarUrl else avatarUrl,
            if (m1 and 8 != 0) u.sex else sex,
            if (m1 and 16 != 0) u.age else age,
            if (m1 and 32 != 0) u.isLike else isLike,
            if (m1 and 64 != 0) u.isVip else isVip,
            if (m1 and 128 != 0) u.isFriend else isFriend,
            if (m1 and 256 != 0) u.isSayHi else isSayHi,
            if (m1 and 512 != 0) u.isContact else isContact,
            if (m1 and 1024 != 0) u.sayHiStatus else sayHiStatus,
            if (m1 and 2048 != 0) u.height else height,
            if (m1 and 4096 != 0) u.distance else distance,
            if (m1 and 8192 != 0) u.online else online,
            if (m1 and 16384 != 0) u.isCalling else isCalling,
            if (m1 and 32768 != 0) u.weight else weight,
            if (m1 and 65536 != 0) u.moreInfo else moreInfo,
            if (m1 and 131072 != 0) u.region else region,
            if (m1 and 262144 != 0) u.city else city,
            if (m1 and 524288 != 0) u.education else education,
            if (m1 and 1048576 != 0) u.occupation else occupation,
            if (m1 and 2097152 != 0) u.job else job,
            if (m1 and 4194304 != 0) u.slogan else slogan,
            if (m1 and 8388608 != 0) u.isHumanAuth else isHumanAuth,
            if (m1 and 16777216 != 0) u.isNameAuth else isNameAuth,
            if (m1 and 33554432 != 0) u.isMobileAuth else isMobileAuth,
            if (m1 and 67108864 != 0) u.isAvatarAuth else isAvatarAuth,
            if (m1 and 134217728 != 0) u.voiceSloganUrl else voiceSloganUrl,
            if (m1 and 268435456 != 0) u.voiceSloganTime else voiceSloganTime,
            if (m1 and 536870912 != 0) u.photos else photos,
            if (m1 and 1073741824 != 0) u.showCoinIcon else showCoinIcon,
            if (m1 and Int.MIN_VALUE != 0) u.wealthLevel else wealthLevel,
            if (m2 and 1 != 0) u.charmLevel else charmLevel,
            if (m2 and 2 != 0) u.comment else comment,
            if (m2 and 4 != 0) u.videoBackgroundUrl else videoBackgroundUrl,
            if (m2 and 8 != 0) u.astrology else astrology,
        )
    }
}
