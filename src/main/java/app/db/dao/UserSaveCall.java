package app.db.dao;

import java.util.concurrent.Callable;

import pub.fury.im.db.table.TUser;

/**
 * Inserts one user in a transaction and returns its row id (-1 when OR IGNORE skipped it).
 */
public class UserSaveCall implements Callable<Long> {
    public final UserDaoImpl dao;
    public final TUser user;

    public UserSaveCall(UserDaoImpl dao, TUser user) {
        this.dao = dao;
        this.user = user;
    }

    @Override
    public Long call() {
        dao.__db.beginTransaction();
        try {
            long id = dao.__insertionAdapterOfTUser.insertAndReturnId(user);
            dao.__db.setTransactionSuccessful();
            return id;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
