/*
 * Turns a user item on WhoLikeMeListPage into a UserLaunchTask coroutine, started through the
 * page's launchCoroutine. The task receives this lambda and the user and reaches the page through
 * getOwner.
 */
package app.relationship;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

public final class UserLaunchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WhoLikeMeListPage whoLikeMeListPage;

    public UserLaunchLambda(WhoLikeMeListPage whoLikeMeListPage, Context context) {
        super(1);
        this.whoLikeMeListPage = whoLikeMeListPage;
    }

    @Override
    public Object invoke(Object userInfo) {
        UserInfo userInfo2 = (UserInfo) userInfo;
        // The task is only started here; its result is not awaited, and the lambda returns Unit at
        // once.
        this.whoLikeMeListPage.launchCoroutine(new UserLaunchTask(this, userInfo2, null));
        return kotlin.Unit.INSTANCE;
    }

    // The names the jobs read these by.
    public final WhoLikeMeListPage getOwner() {
        return whoLikeMeListPage;
    }
}
