package app.db.dao;

import java.util.concurrent.Callable;

import pub.fury.im.db.table.TUser;

public class UserInsertCall implements Callable {
    public final UserDaoImpl dao;
    public final TUser user;

    public UserInsertCall(UserDaoImpl dao, TUser user){
        this.dao = dao;
        this.user = user;
    }

    @Override
    public Object call() {

        this.dao.__db.beginTransaction();
        try {
            // The count from handle is returned boxed. setTransactionSuccessful() is skipped if handle
            // throws, but endTransaction() still runs.
            int count = this.dao.__updateAdapterOfTUser.handle(this.user);
            this.dao.__db.setTransactionSuccessful();
            return count;
        }
        finally {
            this.dao.__db.endTransaction();
        }
    }
}
