package app.db.dao;

import java.util.concurrent.Callable;

import pub.fury.im.db.table.TChat;

public class ChatUpdateTask implements Callable {
    public final ChatDaoImpl dao;
    public final TChat chat;

    public ChatUpdateTask(ChatDaoImpl chatDaoImpl, TChat tChat) {
        this.dao = chatDaoImpl;
        this.chat = tChat;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        // endTransaction() in finally pairs with this call. setTransactionSuccessful() is
        // skipped if handle(chat) throws.
        this.dao.__db.beginTransaction();
        try {
            int addDisposable = 0 + this.dao.__updateAdapterOfTChat.handle(this.chat);
            this.dao.__db.setTransactionSuccessful();
            // Returns handle's result boxed as an Integer.
            return Integer.valueOf(addDisposable);
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
