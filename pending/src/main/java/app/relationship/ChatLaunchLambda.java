package app.relationship;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

/**
 * Callback for a user picked on the who-like-me list. It hands a ChatLaunchTask for that user to
 * the page.
 */
public final class ChatLaunchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WhoLikeMeListPage whoLikeMeListPage;

    public ChatLaunchLambda(WhoLikeMeListPage whoLikeMeListPage, Context context) {
        super(1);
        this.whoLikeMeListPage = whoLikeMeListPage;
    }

    @Override
    public Object invoke(Object userInfo) {
        UserInfo userInfo2 = (UserInfo) userInfo;
        // A non-UserInfo argument fails at the cast before any task is created.
        e.l.a.a.b.j.a.H(this.whoLikeMeListPage, null, null, 0L, new ChatLaunchTask(this, userInfo2, null), 7, null);
        return kotlin.Unit.INSTANCE;
    }
}
