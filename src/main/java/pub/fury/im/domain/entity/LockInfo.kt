/*
 * Parcelable form of a chat's lock state: the flag, the badge type and the message, written and
 * read in that one order.
 */
package pub.fury.im.domain.entity

import android.os.Parcel
import android.os.Parcelable
import app.chat.model.Badge

/** Why a chat is locked and what unlocks it (the `TLockInfo` row, `Chat2LockInfo` on the wire). */
data class LockInfo(
    @JvmField val lock: Boolean,
    @JvmField val type: Badge,
    @JvmField val msg: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag travels as 1 or 0 and reads back as true for any non-zero int.
        parcel.writeInt(if (lock) 1 else 0)
        parcel.writeString(type.name)
        parcel.writeString(msg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LockInfo> = object : Parcelable.Creator<LockInfo> {
            // Badge.valueOf throws on an unknown name; a null msg becomes empty.
            override fun createFromParcel(p: Parcel): LockInfo =
                LockInfo(p.readInt() != 0, Badge.valueOf(p.readString()!!), p.readString() ?: "")

            override fun newArray(size: Int): Array<LockInfo?> = arrayOfNulls(size)
        }
    }
}
