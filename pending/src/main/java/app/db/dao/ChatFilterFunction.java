package app.db.dao;

import app.chat.model.Badge;
import h0.q.d_2;
import h0.t.c.l;

/**
 * Holds the arguments for ChatStore.syncChat and forwards them when i is invoked.
 */
public class ChatFilterFunction implements l {
    public final ChatDaoImpl dao;
    public final long chatId;
    public final long userId;
    public final Boolean flag;
    public final Badge filter;
    public final String keyword;

    public ChatFilterFunction(ChatDaoImpl chatDaoImpl, long chatId, long userId, Boolean flag, Badge filter, String keyword) {
        this.dao = chatDaoImpl;
        this.chatId = chatId;
        this.userId = userId;
        this.flag = flag;
        this.filter = filter;
        this.keyword = keyword;
    }

    @Override
    public Object i(Object obj) {
        // Passing anything other than a d_2 makes this cast throw ClassCastException.
        return ChatStore.syncChat(this.dao, this.chatId, this.userId, this.flag, this.filter, this.keyword, (d_2) obj);
    }
}
