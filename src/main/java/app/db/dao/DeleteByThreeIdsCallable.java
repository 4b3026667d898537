package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

/**
 * Binds three ids to the DAO's shared markReadBySenderUpTo statement and returns how many rows it
 * changed.
 */
public class DeleteByThreeIdsCallable implements Callable {

    public final MessageDaoImpl dao;
    public final long first;
    public final long second;
    public final long third;

    public DeleteByThreeIdsCallable(MessageDaoImpl dao, long first, long second, long third) {
        this.dao = dao;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement statement = this.dao.__markReadBySenderUpTo.acquire();
        // Bind positions 1 to 3 must follow the placeholder order in that statement's SQL.
        statement.bindLong(1, this.first);
        statement.bindLong(2, this.second);
        statement.bindLong(3, this.third);
        this.dao.__db.beginTransaction();
        try {
            // The count is returned only after database.setTransactionSuccessful() completes. If either call throws,
            // nothing is returned, but the finally block still runs.
            Integer count = Integer.valueOf(statement.executeUpdateDelete());
            this.dao.__db.setTransactionSuccessful();
            return count;
        } finally {
            // This block runs on both success and exception.
            this.dao.__db.endTransaction();
            // Releases the shared statement so it can be reused.
            this.dao.__markReadBySenderUpTo.release(statement);
        }
    }
}
