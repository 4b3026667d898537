/*
 * Holds one text value that Gson fills from the JSON key "content". Its value equality, hash and
 * string form are based on that field alone.
 */
package app.chat.voice;

public final class HiOrReplyVoiceTextResp {
    @com.google.gson.annotations.SerializedName("content")
    public String content;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HiOrReplyVoiceTextResp) {
                HiOrReplyVoiceTextResp hiOrReplyVoiceTextResp = (HiOrReplyVoiceTextResp) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.content, hiOrReplyVoiceTextResp.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.content;
        // A null content hashes to 0, consistent with equals, which treats two null contents as
        // equal.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "HiOrReplyVoiceTextResp(content=" + this.content + ")";
    }
}
