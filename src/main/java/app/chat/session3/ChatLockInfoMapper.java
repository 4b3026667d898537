/*
 * Maps a Conversation.Chat to its lock info for androidx mapping helpers, and returns null when
 * the chat itself is null.
 */
package app.chat.session3;

import androidx.arch.core.util.Function;

import pb.Conversation;

public final class ChatLockInfoMapper<I, O> implements Function {


    @Override
    public final Object apply(Object input) {
        Object lockInfo;
        Conversation.Chat chat = (Conversation.Chat)input;
        if (chat != null)
            lockInfo = chat.getLockInfo();
        else
            lockInfo = null;
        return lockInfo;
    }

}
