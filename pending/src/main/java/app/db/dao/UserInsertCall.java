package app.db.dao;

import java.util.concurrent.Callable;

import pub.fury.im.db.table.TUser;

public class UserInsertCall implements Callable {
    public final UserDao dao;
    public final TUser user;

    public UserInsertCall(UserDao dao, TUser user){
        this.dao = dao;
        this.user = user;
    }

    @Override
    public Object call() {

        this.dao.__db.c();
        try {
            // The count from f is returned boxed. m() is skipped if f throws, but e() still runs.
            int count = this.dao.__updateAdapterOfTUser.f(this.user);
            this.dao.__db.m();
            return count;
        }
        finally {
            this.dao.__db.e();
        }
    }
}
