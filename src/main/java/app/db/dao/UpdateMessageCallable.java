package app.db.dao;

import java.util.concurrent.Callable;

import pub.fury.im.db.table.TMessage;

/**
 * Updates one message, found by its primary id, in a transaction and returns the changed row count.
 */
public class UpdateMessageCallable implements Callable<Integer> {
    public final MessageDaoImpl dao;
    public final TMessage message;

    public UpdateMessageCallable(MessageDaoImpl dao, TMessage message) {
        this.dao = dao;
        this.message = message;
    }

    @Override
    public Integer call() {
        dao.__db.beginTransaction();
        try {
            int count = dao.__updateAdapterOfTMessage.handle(message);
            dao.__db.setTransactionSuccessful();
            return count;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
