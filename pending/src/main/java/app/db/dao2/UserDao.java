package app.db.dao2;

import app.db.model.LocalChange;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import pub.fury.im.db.table.TUser;

/**
 * The users the IM database keeps (UserDaoWrapperImpl, over a cache of recent users). deleteAll is
 * the only method here without a continuation, so it runs to completion on the caller's thread.
 */
public interface UserDao {
    void deleteAll();

    Object preload(Continuation<? super Unit> continuation);

    /** A user not stored yet comes back as an empty user with that id. */
    Object getUserByIdNotNull(long userId, Continuation<? super TUser> continuation);

    /** Users of the latest chats not updated for longer than the given time. */
    Object getUsersPage(int limit, long olderThanMs, Continuation<? super List<TUser>> continuation);

    /** The outcome comes back as a LocalChange: Ignore, Insert or Update. */
    Object upsert(TUser user, Continuation<? super LocalChange> continuation);

    Object upsert(List<TUser> users, Continuation<? super List<? extends LocalChange>> continuation);
}
