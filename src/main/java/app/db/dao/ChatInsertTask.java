package app.db.dao;

import java.util.concurrent.Callable;

import pub.fury.im.db.table.TChat;

public class ChatInsertTask implements Callable {
    public final ChatDaoImpl dao;
    public final TChat chat;

    public ChatInsertTask(ChatDaoImpl chatDaoImpl, TChat tChat) {
        this.dao = chatDaoImpl;
        this.chat = tChat;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        // beginTransaction() runs before the try, so endTransaction() in finally pairs with it on every path.
        this.dao.__db.beginTransaction();
        try {
            long f = this.dao.__insertionAdapterOfTChat.insertAndReturnId(this.chat);
            // setTransactionSuccessful() is reached only if insertAndReturnId(chat) returns without throwing.
            this.dao.__db.setTransactionSuccessful();
            return Long.valueOf(f);
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
