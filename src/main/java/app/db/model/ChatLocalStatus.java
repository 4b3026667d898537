/*
 * Value object for a chat's local state: the ids of the chat and of its first and last message,
 * the update time, the unread count, and the pin and hide flags. Equality, hashing and the text
 * form cover all seven fields. Because four of the fields are final, copy and copyDefaults build
 * changed instances rather than editing one in place.
 */
package app.db.model;


public final class ChatLocalStatus {
    /**
     * DEFAULT uses -1 for updateTime and zero or false for everything else. The constructor takes
     * updateTime third, which is not where its field is declared.
     */
    public static final ChatLocalStatus DEFAULT = new ChatLocalStatus(0, 0, -1, 0, false, false, 0);
    public final long chatId;
    /**
     * lastMessageId, updateTime and unreadCount can be changed in place. They feed hashCode, so
     * changing them while the object is in a hash set or used as a map key makes it unreachable by
     * lookup.
     */
    public long lastMessageId;
    public final long firstMsgId;
    public final boolean isHide;
    public final boolean isPin;
    public long updateTime;
    public int unreadCount;

    public ChatLocalStatus(long chatId, long lastMessageId, long updateTime, int unreadCount, boolean isPin, boolean isHide, long firstMsgId) {
        this.chatId = chatId;
        this.lastMessageId = lastMessageId;
        this.updateTime = updateTime;
        this.unreadCount = unreadCount;
        this.isPin = isPin;
        this.isHide = isHide;
        this.firstMsgId = firstMsgId;
    }

    // Each set bit of i2 takes the field's current value instead of the passed one.
    public static ChatLocalStatus copyDefaults(ChatLocalStatus chatLocalStatus, long j, long j2, long j3, int i, boolean z, boolean z2, long j4, int i2) {
        // Worked example: i2 = 9 sets bits 1 and 8, so chatId and unreadCount come from the source
        // and the other five values are taken as passed. With i2 = 0 the call behaves exactly like
        // copy.
        if ((i2 & 1) != 0) {
            j = chatLocalStatus.chatId;
        }
        long j5 = j;
        if ((i2 & 2) != 0) {
            j2 = chatLocalStatus.lastMessageId;
        }
        long j6 = j2;
        if ((i2 & 4) != 0) {
            j3 = chatLocalStatus.updateTime;
        }
        long j7 = j3;
        if ((i2 & 8) != 0) {
            i = chatLocalStatus.unreadCount;
        }
        int i3 = i;
        if ((i2 & 16) != 0) {
            z = chatLocalStatus.isPin;
        }
        boolean z3 = z;
        if ((i2 & 32) != 0) {
            z2 = chatLocalStatus.isHide;
        }
        boolean z4 = z2;
        if ((i2 & 64) != 0) {
            j4 = chatLocalStatus.firstMsgId;
        }
        return chatLocalStatus.copy(j5, j6, j7, i3, z3, z4, j4);
    }

    /**
     * Takes its arguments in constructor order and returns a new object, leaving the receiver
     * unchanged.
     */
    public final ChatLocalStatus copy(long j, long j2, long j3, int i, boolean z, boolean z2, long j4) {
        return new ChatLocalStatus(j, j2, j3, i, z, z2, j4);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatLocalStatus)) {
            return false;
        }
        ChatLocalStatus chatLocalStatus = (ChatLocalStatus) obj;
        return this.chatId == chatLocalStatus.chatId && this.lastMessageId == chatLocalStatus.lastMessageId && this.updateTime == chatLocalStatus.updateTime && this.unreadCount == chatLocalStatus.unreadCount && this.isPin == chatLocalStatus.isPin && this.isHide == chatLocalStatus.isHide && this.firstMsgId == chatLocalStatus.firstMsgId;
    }

    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step and
        // counting booleans as 1 or 0, so equal objects always hash equally.
        int i = (((Long.hashCode(this.chatId) * 31 + Long.hashCode(this.lastMessageId)) * 31 + Long.hashCode(this.updateTime)) * 31 + this.unreadCount) * 31;
        int i2 = (i + (this.isPin ? 1 : 0)) * 31;
        return (i2 + (this.isHide ? 1 : 0)) * 31 + Long.hashCode(this.firstMsgId);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ChatLocalStatus(chatId=");
        sb.append(this.chatId);
        sb.append(", lastMessageId=");
        sb.append(this.lastMessageId);
        sb.append(", updateTime=");
        sb.append(this.updateTime);
        sb.append(", unreadCount=");
        sb.append(this.unreadCount);
        sb.append(", isPin=");
        sb.append(this.isPin);
        sb.append(", isHide=");
        sb.append(this.isHide);
        sb.append(", firstMsgId=");
        return sb.append(this.firstMsgId).append(")").toString();
    }
}
