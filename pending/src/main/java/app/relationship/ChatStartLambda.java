package app.relationship;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

/**
 * Callback for a user picked on the friend list. It hands the rest of the work to a ChatStartTask
 * bound to that user.
 */
public final class ChatStartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FriendListPage friendListPage;

    public ChatStartLambda(FriendListPage friendListPage, Context context) {
        super(1);
        this.friendListPage = friendListPage;
    }

    @Override
    public Object invoke(Object userInfo) {
        UserInfo userInfo2 = (UserInfo) userInfo;
        // A non-UserInfo argument fails at the cast before any task is created.
        e.l.a.a.b.j.a.H(this.friendListPage, null, null, 0L, new ChatStartTask(this, userInfo2, null), 7, null);
        return kotlin.Unit.INSTANCE;
    }
}
