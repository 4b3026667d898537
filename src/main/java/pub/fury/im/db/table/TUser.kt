/*
 * Holds a user record and turns it into a flat Android Parcel and back. writeToParcel writes the
 * fields in a fixed order, and TUserCreator reads them back in that same order to build a new
 * TUser. The companion keeps one all-defaults template. emptyWithId copies it with a given id, and
 * isEmpty checks a user against that copy using data-class equality.
 */
package pub.fury.im.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.model.Gender

@Keep
data class TUser(
    val userId: Long,
    val avatarUrl: String = "",
    val nickname: String = "",
    val comment: String? = null,
    val sex: Gender = Gender.UNKNOWN,
    val age: Int = 0,
    val videoBgUrl: String? = null,
    val isVip: Boolean = false,
    val isOnline: Boolean = false,
    val isBusy: Boolean = false,
    val hasCoin: Boolean = false,
    val isFriend: Boolean = false,
    val isNameAuth: Boolean = false,
    val isHumanAuth: Boolean = false,
    val isMobileAuth: Boolean = false,
    val videoPrice: Int = -1,
    val voicePrice: Int = -1,
    val extraInfo: String? = null,
    // 更新时间
    var updateTime: Long = -1L,

    // 一些基本标记位
    val flag1: Int = 0,
    val flag2: Int = 0,
    val flag3: Int = 0,
    val flag4: Int = 0,
    val flag5: Int = 0,
    // 一些用户可能扩展的值
    val value1 : String? = null,
    val value2 : String? = null,
    val value3 : String? = null,
    val value4 : String? = null,
    val value5 : String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TUser> = TUserCreator()

        /**
         * The template is built once, on first use, and holds every constructor default with
         * userId 0.
         */
        private val empty: TUser by lazy { TUser(0L) }

        // The default user with only the given id set
        fun emptyWithId(userId: Long): TUser {
            return empty.copy(userId = userId)
        }
    }

    val isEmpty: Boolean
        get() {
            // Data-class equals compares all constructor properties, including the mutable
            // updateTime. For example, TUser(5L) is empty, but TUser(5L, nickname = "a") or
            // TUser(5L, updateTime = 1L) is not.
            return this == Companion.emptyWithId(this.userId)
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel field for field. Each Boolean is written as 1 or
     * 0, and adding a field means adding it at the same spot on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeLong(userId)
        parcel.writeString(avatarUrl)
        parcel.writeString(nickname)
        parcel.writeString(comment)
        // The enum is stored by name and restored with Gender.valueOf, which throws if the name is
        // not a Gender constant.
        parcel.writeString(sex.name)
        parcel.writeInt(age)
        parcel.writeString(videoBgUrl)
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(if (isOnline) 1 else 0)
        parcel.writeInt(if (isBusy) 1 else 0)
        parcel.writeInt(if (hasCoin) 1 else 0)
        parcel.writeInt(if (isFriend) 1 else 0)
        parcel.writeInt(if (isNameAuth) 1 else 0)
        parcel.writeInt(if (isHumanAuth) 1 else 0)
        parcel.writeInt(if (isMobileAuth) 1 else 0)
        parcel.writeInt(videoPrice)
        parcel.writeInt(voicePrice)
        parcel.writeString(extraInfo)
        parcel.writeLong(updateTime)
        parcel.writeInt(flag1)
        parcel.writeInt(flag2)
        parcel.writeInt(flag3)
        parcel.writeInt(flag4)
        parcel.writeInt(flag5)
        parcel.writeString(value1)
        parcel.writeString(value2)
        parcel.writeString(value3)
        parcel.writeString(value4)
        parcel.writeString(value5)
    }

    class TUserCreator : Parcelable.Creator<TUser> {
        /**
         * The non-null !! reads rely on avatarUrl, nickname and sex.name always being written as
         * non-null strings. Any nonzero int reads back as true.
         */
        override fun createFromParcel(`in`: Parcel): TUser {
            return TUser(
                userId = `in`.readLong(),
                avatarUrl = `in`.readString()!!,
                nickname = `in`.readString()!!,
                comment = `in`.readString(),
                sex = Gender.valueOf(`in`.readString()!!),
                age = `in`.readInt(),
                videoBgUrl = `in`.readString(),
                isVip = `in`.readInt() != 0,
                isOnline = `in`.readInt() != 0,
                isBusy = `in`.readInt() != 0,
                hasCoin = `in`.readInt() != 0,
                isFriend = `in`.readInt() != 0,
                isNameAuth = `in`.readInt() != 0,
                isHumanAuth = `in`.readInt() != 0,
                isMobileAuth = `in`.readInt() != 0,
                videoPrice = `in`.readInt(),
                voicePrice = `in`.readInt(),
                extraInfo = `in`.readString(),
                updateTime = `in`.readLong(),
                flag1 = `in`.readInt(),
                flag2 = `in`.readInt(),
                flag3 = `in`.readInt(),
                flag4 = `in`.readInt(),
                flag5 = `in`.readInt(),
                value1 = `in`.readString(),
                value2 = `in`.readString(),
                value3 = `in`.readString(),
                value4 = `in`.readString(),
                value5 = `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<TUser?> {
            // Android calls this for typed arrays. Slots start null, which is why the element type
            // is nullable.
            return arrayOfNulls(size)
        }
    }
}
