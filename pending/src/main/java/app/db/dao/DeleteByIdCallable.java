package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import b0.s.z;

/**
 * Runs the DAO's deleteByChatId statement for one chat and returns the affected row count. The
 * count is zero when no row matched.
 */
public class DeleteByIdCallable implements Callable {

    public final MessageDaoImpl dao;
    public final long chatId;

    public DeleteByIdCallable(MessageDaoImpl dao, long chatId) {
        this.dao = dao;
        this.chatId = chatId;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement statement = this.dao.deleteByChatId.a();
        statement.bindLong(1, this.chatId);
        this.dao.database.c();
        try {
            Integer count = Integer.valueOf(statement.executeUpdateDelete());
            this.dao.database.m();
            return count;
        } finally {
            // Runs whether the delete succeeded or threw.
            this.dao.database.e();
            // Releases the shared statement so it can be reused.
            z deleteByChatId = this.dao.deleteByChatId;
            if (statement == deleteByChatId.c) {
                deleteByChatId.a.set(false);
            }
        }
    }
}
