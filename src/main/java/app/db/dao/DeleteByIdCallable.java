/*
 * Runs the shared statement __deleteByChatId of a MessageDaoImpl for one chat id inside that DAO's
 * transaction, and returns the changed row count boxed as an Integer.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

public class DeleteByIdCallable implements Callable {

    public final MessageDaoImpl dao;
    public final long chatId;

    public DeleteByIdCallable(MessageDaoImpl dao, long chatId) {
        this.dao = dao;
        this.chatId = chatId;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement statement = this.dao.__deleteByChatId.acquire();
        statement.bindLong(1, this.chatId);
        // Binding happens before the transaction. A throw from executeUpdateDelete skips
        // setTransactionSuccessful, so endTransaction rolls back the change.
        this.dao.__db.beginTransaction();
        try {
            Integer count = Integer.valueOf(statement.executeUpdateDelete());
            this.dao.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.dao.__db.endTransaction();
            // Releases the shared statement so it can be reused.
            this.dao.__deleteByChatId.release(statement);
        }
    }
}
