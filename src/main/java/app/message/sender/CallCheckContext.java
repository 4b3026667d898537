/*
 * Immutable value that pairs a context, a chat and a video flag, with equality and hashing over
 * all three fields.
 */
package app.message.sender;

import android.content.Context;

import java.util.Objects;

import pub.fury.im.domain.entity.EChat;

/**
 * Holder of context for call state check.
 */
public final class CallCheckContext {
    public final Context context;
    public final EChat chat;
    public final boolean isVideo;

    public CallCheckContext(Context context, EChat chat, boolean isVideo) {
        this.context = context;
        this.chat = chat;
        this.isVideo = isVideo;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CallCheckContext) {
                CallCheckContext other = (CallCheckContext) o;
                // Context and chat are compared with equals and may be null on either side;
                // isVideo must match exactly.
                if (Objects.equals(context, other.context) && Objects.equals(chat, other.chat)
                        && isVideo == other.isVideo) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes (context*31 + chat)*31 + isVideo, with null counted as 0 and true as 1. For
        // example, both null with isVideo true gives 1, so equal objects hash alike.
        int result = (context != null ? context.hashCode() : 0) * 31;
        result = (result + (chat != null ? chat.hashCode() : 0)) * 31;
        return result + (isVideo ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CallCheckContext(context=" + context + ", chat=" + chat + ", isVideo=" + isVideo + ")";
    }
}
