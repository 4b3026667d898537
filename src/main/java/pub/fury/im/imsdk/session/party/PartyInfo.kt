/*
 * Party room record that Gson decodes from JSON and screens carry as a Parcelable. Every
 * constructor parameter has a default, so Kotlin adds a no-argument constructor and keys absent
 * from the JSON keep those defaults. The id, partyName and maxMembers getters return partyId, name
 * and memberLimit unchanged.
 */
package pub.fury.im.imsdk.session.party

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A party room of the party list; the route argument "party". */
data class PartyInfo(
    @SerializedName("party_id") @JvmField val partyId: Long = 0L,
    @SerializedName("name") @JvmField val name: String = "",
    @SerializedName("last_message_id") @JvmField val lastMessageId: Long = 0L,
    @SerializedName("member_total") @JvmField val memberCount: Int = 0,
    @SerializedName("member_limit") @JvmField val memberLimit: Int = 0,
    @SerializedName("desc") @JvmField val desc: String? = null,
    @SerializedName("icon_url") @JvmField val iconUrl: String? = null,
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
            // Reads back in writeToParcel's order: a long, a string, a long, two ints, then two
            // strings. The ?: turns a null read into an empty string so the non-null name
            // parameter holds, while desc and iconUrl may stay null.
            override fun createFromParcel(p: Parcel): PartyInfo =
                PartyInfo(p.readLong(), p.readString() ?: "", p.readLong(), p.readInt(), p.readInt(), p.readString(), p.readString())

            override fun newArray(size: Int): Array<PartyInfo?> = arrayOfNulls(size)
        }
    }
}
