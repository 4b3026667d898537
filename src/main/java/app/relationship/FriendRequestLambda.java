/*
 * Turns a user item on WhoLikeMeListPage into a FriendRequestTask coroutine, started through the
 * page's launchCoroutine. The task receives this lambda and the user, so it can reach the page
 * through getOwner and the stored context through the public field.
 */
package app.relationship;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

public final class FriendRequestLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WhoLikeMeListPage whoLikeMeListPage;
    public final Context context;

    public FriendRequestLambda(WhoLikeMeListPage whoLikeMeListPage, Context context) {
        super(1);
        this.whoLikeMeListPage = whoLikeMeListPage;
        this.context = context;
    }

    @Override
    public Object invoke(Object userInfo) {
        UserInfo userInfo2 = (UserInfo) userInfo;
        // launchCoroutine returns without waiting, so this returns Unit before the request task
        // runs.
        this.whoLikeMeListPage.launchCoroutine(new FriendRequestTask(this, userInfo2, null));
        return kotlin.Unit.INSTANCE;
    }

    // The names the jobs read these by.
    public final WhoLikeMeListPage getOwner() {
        return whoLikeMeListPage;
    }
}
