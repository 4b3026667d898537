/*
 * Captures a ChatDaoImpl and five query arguments so that a one-argument function can later
 * forward them, together with the continuation it receives, to ChatStore.syncChat.
 */
package app.db.dao;

import app.chat.model.Badge;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public class ChatFilterFunction implements Function1 {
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
    public Object invoke(Object obj) {
        // The argument is cast to Continuation without a check, so passing any other type throws
        // ClassCastException before syncChat runs.
        return ChatStore.syncChat(this.dao, this.chatId, this.userId, this.flag, this.filter, this.keyword, (Continuation) obj);
    }
}
