/*
 * Wraps a one-argument Kotlin function: invoke casts its argument to a Continuation and returns
 * whatever ChatSyncHelper.storeUser gives back for the held DAO and user.
 */
package app.db.dao;

import app.db.base.ChatSyncHelper;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import pub.fury.im.db.table.TUser;

public class UserStoreFunction implements Function1 {
    public final UserDaoImpl dao;
    public final TUser user;

    public UserStoreFunction(UserDaoImpl dao, TUser user){
        this.dao = dao;
        this.user = user;
    }

    @Override
    public Object invoke(Object continuation) {
        return ChatSyncHelper.storeUser(this.dao, this.user, (Continuation) continuation);
    }
}
