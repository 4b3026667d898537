package app.db.dao2;

import app.db.model.LocalChange;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import pub.fury.im.db.table.TUser;

/**
 * deleteAll is the only method here without a continuation, so it runs to completion on the
 * caller's thread.
 */
public interface UserDao {
    void deleteAll();

    Object clearCache(Continuation<? super Unit> continuation);

    Object getUserById(long j, Continuation<? super TUser> continuation);

    Object getUsersPage(int i, long j, Continuation<? super List<TUser>> continuation);

    Object saveUser(TUser tUser, Continuation<? super LocalChange> continuation);

    Object saveUsers(List<TUser> list, Continuation<? super List<? extends LocalChange>> continuation);
}
