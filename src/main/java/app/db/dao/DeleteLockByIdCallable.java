/*
 * Runs the shared statement __markDeletedById of a MessageDaoImpl with chatId bound as its only
 * argument, inside a transaction, and returns the changed row count.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

public class DeleteLockByIdCallable implements Callable {

    public final MessageDaoImpl dao;
    public final long chatId;

    public DeleteLockByIdCallable(MessageDaoImpl dao, long chatId) {
        this.dao = dao;
        this.chatId = chatId;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement acquire = dao.__markDeletedById.acquire();
        acquire.bindLong(1, this.chatId);
        dao.__db.beginTransaction();
        try {
            // If this call throws, no count is returned, setTransactionSuccessful is skipped, and
            // endTransaction undoes the change.
            Integer count = Integer.valueOf(acquire.executeUpdateDelete());
            dao.__db.setTransactionSuccessful();
            return count;
        } finally {
            dao.__db.endTransaction();
            // Releases the shared statement so it can be reused.
            dao.__markDeletedById.release(acquire);
        }
    }
}
