package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import b0.s.z;

/**
 * Runs markDeletedById for one chat id and returns how many rows it changed. Zero means no row
 * matched.
 */
public class DeleteLockByIdCallable implements Callable {

    public final MessageDaoImpl dao;
    public final long chatId;

    public DeleteLockByIdCallable(MessageDaoImpl dao, long chatId) {
        this.dao = dao;
        this.chatId = chatId;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement acquire = dao.markDeletedById.a();
        acquire.bindLong(1, this.chatId);
        dao.database.c();
        try {
            Integer count = Integer.valueOf(acquire.executeUpdateDelete());
            dao.database.m();
            return count;
        } finally {
            // Executed whether or not the update throws.
            dao.database.e();
            // Releases the shared statement so it can be reused.
            z markDeletedById = dao.markDeletedById;
            if (acquire == markDeletedById.c) {
                markDeletedById.a.set(false);
            }
        }
    }
}
