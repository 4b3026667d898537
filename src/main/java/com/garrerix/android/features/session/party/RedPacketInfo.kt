package com.garrerix.android.features.session.party

import android.os.Parcel
import android.os.Parcelable

/**
 * A red packet of a party room: what SendRedPacketModal hands back (blessing, diamonds, how many parts; id 0 before it
 * is sent) and the route argument "red_packet_info" of grabRedPacket (from a CMT_RedPacket message: text, amount,
 * total, red_packet_id).
 */
data class RedPacketInfo(
    @JvmField val blessing: String,
    @JvmField val amount: Int,
    @JvmField val count: Int,
    @JvmField val id: Long,
) : Parcelable {
    /** A CMT_RedPacket message's amount (int64). */
    constructor(blessing: String, amount: Long, count: Int, id: Long) : this(blessing, amount.toInt(), count, id)
    val text: String get() = blessing
    val total: Int get() = count

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blessing)
        parcel.writeInt(amount)
        parcel.writeInt(count)
        parcel.writeLong(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketInfo> = object : Parcelable.Creator<RedPacketInfo> {
            override fun createFromParcel(p: Parcel): RedPacketInfo =
                RedPacketInfo(p.readString() ?: "", p.readInt(), p.readInt(), p.readLong())

            override fun newArray(size: Int): Array<RedPacketInfo?> = arrayOfNulls(size)
        }
    }
}
