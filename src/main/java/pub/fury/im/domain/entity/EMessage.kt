/*
 * Carries one chat message between the database, the network, the pages and parcels. The content
 * bytes are parsed into the protobuf content on first use. extra and localState sit outside the
 * constructor, so the generated copy drops them and equals and hashCode ignore them.
 * withIdAndUsers and fromSendResponse carry both over by hand. writeToParcel and CREATOR share one
 * field order, and localState is not parceled, so a message read from a parcel has it null.
 */
package pub.fury.im.domain.entity

import android.os.Parcel
import android.os.Parcelable
import app.chat.model.ChatType
import app.chat.model.MessageKind
import app.chat.model.SendStatus
import app.db.model.MessageLocalStatus
import pb.Session

/**
 * A chat message as the IM data layer hands it out (the `TMessage` row with its users). [contentData] holds the
 * serialized `Session.Chat2MessageContent`; [content] is its decoded form. Java callers read the fields directly.
 */
data class EMessage(
    /** Local primary id (0 before it is stored). */
    @JvmField val id: Long = 0L,
    /** Server id (0 before the server accepted it). */
    @JvmField val messageId: Long = 0L,
    @JvmField val chatId: Long = 0L,
    @JvmField val seq: Long = 0L,
    @JvmField val contentData: ByteArray = ByteArray(0),
    @JvmField val type: MessageKind = MessageKind.Unknown,
    @JvmField val chatType: ChatType = ChatType.WithUser,
    /** Seconds. */
    @JvmField val sendTime: Long = 0L,
    @JvmField val sender: EUser,
    @JvmField val receiver: EUser,
    @JvmField val isRevoke: Boolean = false,
    @JvmField val isHide: Boolean = false,
    @JvmField val isRead: Boolean = false,
    @JvmField val sendState: SendStatus = SendStatus.INIT,
    @JvmField val extraJson: String? = null,
) : Parcelable {

    /** Local values that travel with the message but are not sent (e.g. "ImageLocalPath"). */
    @JvmField
    val extra: MutableMap<String, String> = LinkedHashMap()

    /** The stored local state, when the message was read back from the database. */
    @JvmField
    var localState: MessageLocalStatus? = null

    /**
     * Parsed on first access only. With PUBLICATION several threads may parse at once, and the
     * first stored result wins. Each copy parses again for itself. Malformed bytes make the access
     * throw, and empty bytes give the default content.
     */
    val content: Session.Chat2MessageContent by lazy(LazyThreadSafetyMode.PUBLICATION) { decodeContent() }

    val kind: MessageKind get() = type
    /**
     * Seconds, like sendTime.
     */
    val timestamp: Long get() = sendTime

    fun content(): Session.Chat2MessageContent = content

    /**
     * Parses contentData anew on every call, bypassing the cached content, and throws on malformed
     * bytes.
     */
    fun decodeContent(): Session.Chat2MessageContent = Session.Chat2MessageContent.parseFrom(contentData)

    fun putAllExtra(values: Map<String, String>) {
        extra.putAll(values)
    }

    /** This message stored under [primaryId], with the users the caller knows (null keeps the current one). */
    fun withIdAndUsers(primaryId: Long, sender: EUser?, receiver: EUser?): EMessage =
        copy(id = primaryId, sender = sender ?: this.sender, receiver = receiver ?: this.receiver).also {
            // copy() gives the new message an empty extra and a null localState, because neither
            // is a constructor parameter; these lines carry both over, filling the copy's own map.
            it.extra.putAll(extra)
            it.localState = localState
        }

    /** A new outgoing message in this message's chat, between the same users. */
    fun createOutgoing(
        messageId: Long,
        messageType: MessageKind,
        messageData: ByteArray = ByteArray(0),
        currentTimestamp: Long = System.currentTimeMillis() / 1000,
    ): EMessage = EMessage(
        messageId = messageId, chatId = chatId, contentData = messageData, type = messageType, chatType = chatType,
        sendTime = currentTimestamp, sender = sender, receiver = receiver, isRead = true, sendState = SendStatus.SENDING,
    ).also { it.extra.putAll(extra) }

    /** This message as the server accepted it. */
    fun fromSendResponse(response: Session.Chat2MessageSendResponse): EMessage =
        copy(messageId = response.messageId, seq = response.seq,
            sendTime = if (response.sendTime > 0) response.sendTime else sendTime,
            sendState = SendStatus.FINISHED).also {
            // Same carry-over as in withIdAndUsers, so local values such as an image path survive
            // the server's acceptance.
            it.extra.putAll(extra)
            it.localState = localState
        }

    /**
     * Users appear by id only; contentData, chatType, extraJson and extra are left out, so the
     * content bytes stay out of the text.
     */
    fun appendMessageInfo(sb: StringBuilder): StringBuilder = sb.append("EMessage(id=").append(id)
        .append(", messageId=").append(messageId).append(", chatId=").append(chatId).append(", seq=").append(seq)
        .append(", type=").append(type).append(", sender=").append(sender.id).append(", receiver=").append(receiver.id)
        .append(", sendTime=").append(sendTime).append(", sendState=").append(sendState).append(", isRead=").append(isRead)
        .append(", isRevoke=").append(isRevoke).append(", isHide=").append(isHide).append(')')

    override fun toString(): String = appendMessageInfo(StringBuilder()).toString()

    /**
     * Compares contentData by its bytes, where the generated equals would compare array
     * references; extra and localState take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EMessage) return false
        return id == other.id && messageId == other.messageId && chatId == other.chatId && seq == other.seq &&
            contentData.contentEquals(other.contentData) && type == other.type && chatType == other.chatType &&
            sendTime == other.sendTime && sender == other.sender && receiver == other.receiver &&
            isRevoke == other.isRevoke && isHide == other.isHide && isRead == other.isRead &&
            sendState == other.sendState && extraJson == other.extraJson
    }

    /**
     * Hashes a subset of what equals compares, so equal messages hash alike; messages that differ
     * only in chatType, users or flags collide.
     */
    override fun hashCode(): Int {
        var h = id.hashCode()
        h = 31 * h + messageId.hashCode()
        h = 31 * h + chatId.hashCode()
        h = 31 * h + seq.hashCode()
        h = 31 * h + contentData.contentHashCode()
        h = 31 * h + type.hashCode()
        h = 31 * h + sendTime.hashCode()
        h = 31 * h + sendState.hashCode()
        return h
    }

    override fun describeContents(): Int = 0

    /**
     * Must match createFromParcel read for read; changing the order on one side alone shifts every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(messageId)
        parcel.writeLong(chatId)
        parcel.writeLong(seq)
        parcel.writeByteArray(contentData)
        // Enums travel by name; valueOf on the reading side throws for a name the enum lacks.
        parcel.writeString(type.name)
        parcel.writeString(chatType.name)
        parcel.writeLong(sendTime)
        parcel.writeParcelable(sender, flags)
        parcel.writeParcelable(receiver, flags)
        // The reader allocates exactly three slots and readBooleanArray throws on a length
        // mismatch, so a new flag must change both sides.
        parcel.writeBooleanArray(booleanArrayOf(isRevoke, isHide, isRead))
        parcel.writeString(sendState.name)
        parcel.writeString(extraJson)
        // Count first, then each key and value in turn.
        parcel.writeInt(extra.size)
        extra.forEach { (k, v) -> parcel.writeString(k); parcel.writeString(v) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EMessage> = object : Parcelable.Creator<EMessage> {
            override fun createFromParcel(p: Parcel): EMessage {
                val loader = EMessage::class.java.classLoader
                val id = p.readLong()
                val messageId = p.readLong()
                val chatId = p.readLong()
                val seq = p.readLong()
                val data = p.createByteArray() ?: ByteArray(0)
                val type = MessageKind.valueOf(p.readString()!!)
                val chatType = ChatType.valueOf(p.readString()!!)
                val sendTime = p.readLong()
                val sender = p.readParcelable<EUser>(loader)!!
                val receiver = p.readParcelable<EUser>(loader)!!
                val b = BooleanArray(3).also { p.readBooleanArray(it) }
                // Arguments evaluate left to right, so sendState and then extraJson are read after
                // the flags, as written; b[0], b[1] and b[2] are isRevoke, isHide and isRead.
                val m = EMessage(id, messageId, chatId, seq, data, type, chatType, sendTime, sender, receiver, b[0], b[1],
                    b[2], SendStatus.valueOf(p.readString()!!), p.readString())
                // Filled after construction; a null value is stored as an empty string.
                repeat(p.readInt()) { m.extra[p.readString()!!] = p.readString() ?: "" }
                return m
            }

            override fun newArray(size: Int): Array<EMessage?> = arrayOfNulls(size)
        }
    }
}
