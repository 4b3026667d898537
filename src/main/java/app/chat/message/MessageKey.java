/*
 * Value key for one voice message, made of chat id, unique id and url and compared on all three.
 * VoicePlayer uses it to start playback and to build the key of its played flag.
 */
package app.chat.message;

import chat.util.ops.MessageUtils;

public final class MessageKey {
    public final long chatId;
    public final long uniqueId;
    public final String url;

    /**
     * url must not be null; the check throws before any field is set.
     */
    public MessageKey(long chatId, long uniqueId, String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        this.chatId = chatId;
        this.uniqueId = uniqueId;
        this.url = url;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MessageKey) {
                MessageKey other = (MessageKey) obj;
                if (!(this.chatId == other.chatId && this.uniqueId == other.uniqueId && kotlin.jvm.internal.Intrinsics.areEqual(this.url, other.url))) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual 31-based combine: with field hashes a, b and c the result is (a*31 +
        // b)*31 + c, with 0 for a null url.
        int hashCode = ((Long.hashCode(this.chatId) * 31) + Long.hashCode(this.uniqueId)) * 31;
        String url = this.url;
        return hashCode + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Renders as Message(chatId=…, uniqueId=…, url=…) through the MessageUtils builder
        // helpers.
        return MessageUtils.appendTwoStrings(MessageUtils.newBuilderFromString("Message(chatId=").append(this.chatId).append(", uniqueId=").append(this.uniqueId).append(", url=")
                , this.url, ")");
    }
}
