package app.chat.session3;

import b0.c.a.c.a;

import pb.Conversation;

public final class ChatLockInfoMapper<I, O> implements a {


    @Override
    public final Object a(Object input) {
        // A null chat maps to null lock info instead of throwing.
        Object lockInfo;
        Conversation.Chat chat = (Conversation.Chat)input;
        if (chat != null)
            lockInfo = chat.getLockInfo();
        else
            lockInfo = null;
        return lockInfo;
    }

}
