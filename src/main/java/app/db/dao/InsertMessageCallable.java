package app.db.dao;

import java.util.concurrent.Callable;

import pub.fury.im.db.table.TMessage;

/**
 * Inserts one message in a transaction and returns its row id (-1 when OR IGNORE skipped it).
 */
public class InsertMessageCallable implements Callable<Long> {
    public final MessageDaoImpl dao;
    public final TMessage message;

    public InsertMessageCallable(MessageDaoImpl dao, TMessage message) {
        this.dao = dao;
        this.message = message;
    }

    @Override
    public Long call() {
        dao.__db.beginTransaction();
        try {
            long id = dao.__insertAdapterOfTMessage.insertAndReturnId(message);
            dao.__db.setTransactionSuccessful();
            return id;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
