package app.db.dao;

import app.db.base.ChatSyncHelper;
import h0.q.d_2;
import h0.t.c.l;
import pub.fury.im.db.table.TChat;

/**
 * Forwards i to ChatSyncHelper.saveChat with the stored chat.
 */
public class ChatCallFunction implements l {
    public final ChatDaoImpl dao;
    public final TChat chat;

    public ChatCallFunction(ChatDaoImpl chatDaoImpl, TChat tChat) {
        this.dao = chatDaoImpl;
        this.chat = tChat;
    }

    @Override
    public Object i(Object obj) {
        // Passing anything other than a d_2 throws ClassCastException.
        return ChatSyncHelper.saveChat(this.dao, this.chat, (d_2) obj);
    }
}
