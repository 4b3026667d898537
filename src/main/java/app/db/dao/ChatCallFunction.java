/*
 * Binds a ChatDaoImpl and a TChat into a one-argument function whose invoke casts its argument to
 * Continuation and passes all three to ChatSyncHelper.saveChat.
 */
package app.db.dao;

import app.db.base.ChatSyncHelper;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import pub.fury.im.db.table.TChat;

public class ChatCallFunction implements Function1 {
    public final ChatDaoImpl dao;
    public final TChat chat;

    public ChatCallFunction(ChatDaoImpl chatDaoImpl, TChat tChat) {
        this.dao = chatDaoImpl;
        this.chat = tChat;
    }

    @Override
    public Object invoke(Object obj) {
        return ChatSyncHelper.saveChat(this.dao, this.chat, (Continuation) obj);
    }
}
