package pub.fury.im.domain.entity

import android.os.Parcel
import android.os.Parcelable
import app.chat.model.Gender

/**
 * A user as the IM data layer hands it out: the stored `TUser` row, or a user known only by id.
 * Java callers read the fields directly.
 */
data class EUser(
    @JvmField val id: Long,
    @JvmField val nickname: String = "",
    @JvmField val comment: String? = null,
    @JvmField val avatarUrl: String = "",
    @JvmField val sex: Gender = Gender.UNKNOWN,
    @JvmField val age: Int = 0,
    @JvmField val videoBgUrl: String? = null,
    @JvmField val isVip: Boolean = false,
    @JvmField val isOnline: Boolean = false,
    @JvmField val isBusy: Boolean = false,
    @JvmField val isNameAuth: Boolean = false,
    @JvmField val isHumanAuth: Boolean = false,
    @JvmField val isMobileAuth: Boolean = false,
    @JvmField val hasCoin: Boolean = false,
    @JvmField val isFriend: Boolean = false,
    @JvmField val videoPrice: Int = -1,
    @JvmField val voicePrice: Int = -1,
    @JvmField var updateTime: Long = -1L,
) : Parcelable {

    /**
     * The constructor with defaults as Java calls it: a set bit i of [mask] gives field i its default.
     */
    constructor(
        id: Long, nickname: String?, comment: String?, avatarUrl: String?, sex: Gender?, age: Int, videoBgUrl: String?,
        isVip: Boolean, isOnline: Boolean, isBusy: Boolean, isNameAuth: Boolean, isHumanAuth: Boolean,
        isMobileAuth: Boolean, hasCoin: Boolean, isFriend: Boolean, videoPrice: Int, voicePrice: Int,
        updateTime: Long, mask: Int,
    ) : this(
        if (mask and 1 != 0) 0L else id,
        if (mask and 2 != 0) "" else nickname!!,
        if (mask and 4 != 0) null else comment,
        if (mask and 8 != 0) "" else avatarUrl!!,
        if (mask and 16 != 0) Gender.UNKNOWN else sex!!,
        if (mask and 32 != 0) 0 else age,
        if (mask and 64 != 0) null else videoBgUrl,
        if (mask and 128 != 0) false else isVip,
        if (mask and 256 != 0) false else isOnline,
        if (mask and 512 != 0) false else isBusy,
        if (mask and 1024 != 0) false else isNameAuth,
        if (mask and 2048 != 0) false else isHumanAuth,
        if (mask and 4096 != 0) false else isMobileAuth,
        if (mask and 8192 != 0) false else hasCoin,
        if (mask and 16384 != 0) false else isFriend,
        if (mask and 32768 != 0) -1 else videoPrice,
        if (mask and 65536 != 0) -1 else voicePrice,
        if (mask and 131072 != 0) -1L else updateTime,
    )

    @JvmField val uid: Long = id
    val userId: Long get() = id
    val name: String get() = nickname
    val avatar: String get() = avatarUrl
    val gender: Gender get() = sex

    /** Nothing but the id is known (the user's info has not been loaded). */
    val isEmpty: Boolean get() = this == EUser(id).also { it.updateTime = updateTime }

    fun isUnknown(): Boolean = isEmpty

    fun isMale(): Boolean = sex == Gender.MALE

    /**
     * Whether the current user has blocked this user. The block list lives on the server (user/add_black_list);
     * neither the IM user nor its stored row carries it, so no user read from them counts as blocked.
     */
    fun isBlocked(): Boolean = false

    /** The remark the current user gave this user, else the nickname. */
    fun displayName(): String = if (comment.isNullOrEmpty()) nickname else comment

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nickname)
        parcel.writeString(comment)
        parcel.writeString(avatarUrl)
        parcel.writeString(sex.name)
        parcel.writeInt(age)
        parcel.writeString(videoBgUrl)
        parcel.writeBooleanArray(booleanArrayOf(isVip, isOnline, isBusy, isNameAuth, isHumanAuth, isMobileAuth, hasCoin, isFriend))
        parcel.writeInt(videoPrice)
        parcel.writeInt(voicePrice)
        parcel.writeLong(updateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EUser> = object : Parcelable.Creator<EUser> {
            override fun createFromParcel(p: Parcel): EUser {
                val id = p.readLong()
                val nickname = p.readString() ?: ""
                val comment = p.readString()
                val avatarUrl = p.readString() ?: ""
                val sex = Gender.valueOf(p.readString()!!)
                val age = p.readInt()
                val videoBgUrl = p.readString()
                val b = BooleanArray(8).also { p.readBooleanArray(it) }
                return EUser(id, nickname, comment, avatarUrl, sex, age, videoBgUrl, b[0], b[1], b[2], b[3], b[4], b[5],
                    b[6], b[7], p.readInt(), p.readInt(), p.readLong())
            }

            override fun newArray(size: Int): Array<EUser?> = arrayOfNulls(size)
        }
    }
}
