package pub.fury.im.imsdk.session.party

import android.os.Parcel
import android.os.Parcelable

/** A party room of the party list; the route argument "party". */
data class PartyInfo(
    @JvmField val partyId: Long = 0L,
    @JvmField val name: String = "",
    @JvmField val lastMessageId: Long = 0L,
    @JvmField val memberCount: Int = 0,
    @JvmField val memberLimit: Int = 0,
    @JvmField val desc: String? = null,
    @JvmField val iconUrl: String? = null,
) : Parcelable {

    val id: Long get() = partyId
    val partyName: String get() = name
    val maxMembers: Int get() = memberLimit

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(partyId)
        parcel.writeString(name)
        parcel.writeLong(lastMessageId)
        parcel.writeInt(memberCount)
        parcel.writeInt(memberLimit)
        parcel.writeString(desc)
        parcel.writeString(iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartyInfo> = object : Parcelable.Creator<PartyInfo> {
            override fun createFromParcel(p: Parcel): PartyInfo =
                PartyInfo(p.readLong(), p.readString() ?: "", p.readLong(), p.readInt(), p.readInt(), p.readString(), p.readString())

            override fun newArray(size: Int): Array<PartyInfo?> = arrayOfNulls(size)
        }
    }
}
