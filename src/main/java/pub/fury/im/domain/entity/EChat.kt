package pub.fury.im.domain.entity

import android.os.Parcel
import android.os.Parcelable
import app.chat.model.ChatType
import app.chat.model.MessageKind
import app.chat.model.SendStatus

/**
 * A chat as the IM data layer hands it out (the `TChat` row with its user and last message). Passed to the
 * chat pages as the argument "chat".
 */
data class EChat(
    @JvmField val chatId: Long,
    @JvmField val user: EUser,
    @JvmField val type: ChatType = ChatType.WithUser,
    @JvmField val lastMessage: EMessage? = null,
    @JvmField val updateTime: Long = 0L,
    @JvmField val unreadCount: Int = 0,
    @JvmField val isPin: Boolean = false,
    @JvmField val isHide: Boolean = false,
    @JvmField val lockInfo: LockInfo? = null,
) : Parcelable {

    val id: Long get() = chatId
    val isTop: Boolean get() = isPin

    fun getUser(): EUser = user

    /** The other user of the chat. */
    fun peer(): EUser = user

    /** A new message of [kind] from [me] to this chat's user, not yet sent (no server id, no send time). */
    fun newMessage(me: EUser, kind: MessageKind, data: ByteArray): EMessage =
        EMessage(chatId = chatId, contentData = data, type = kind, chatType = type, sender = me, receiver = user,
            isRead = true, sendState = SendStatus.INIT)

    /** The route arguments that open this chat. */
    fun toExtras(): Map<String, Any> = mapOf("chat" to this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(chatId)
        parcel.writeParcelable(user, flags)
        parcel.writeString(type.name)
        parcel.writeParcelable(lastMessage, flags)
        parcel.writeLong(updateTime)
        parcel.writeInt(unreadCount)
        parcel.writeInt(if (isPin) 1 else 0)
        parcel.writeInt(if (isHide) 1 else 0)
        parcel.writeParcelable(lockInfo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChat> = object : Parcelable.Creator<EChat> {
            override fun createFromParcel(p: Parcel): EChat {
                val loader = EChat::class.java.classLoader
                return EChat(p.readLong(), p.readParcelable(loader)!!, ChatType.valueOf(p.readString()!!),
                    p.readParcelable(loader), p.readLong(), p.readInt(), p.readInt() != 0, p.readInt() != 0,
                    p.readParcelable(loader))
            }

            override fun newArray(size: Int): Array<EChat?> = arrayOfNulls(size)
        }
    }
}
