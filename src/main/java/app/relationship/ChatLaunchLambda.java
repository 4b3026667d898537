/*
 * Turns a user item on WhoLikeMeListPage into a ChatLaunchTask coroutine, started through
 * ChatUtilsKt.launchTask with the page as its owner. The task receives this lambda and the user,
 * and can reach the page through getOwner.
 */
package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import android.content.Context;

import pub.fury.im.features.user.UserInfo;

public final class ChatLaunchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WhoLikeMeListPage whoLikeMeListPage;

    public ChatLaunchLambda(WhoLikeMeListPage whoLikeMeListPage, Context context) {
        super(1);
        this.whoLikeMeListPage = whoLikeMeListPage;
    }

    @Override
    public Object invoke(Object userInfo) {
        UserInfo userInfo2 = (UserInfo) userInfo;
        // EmptyCoroutineContext adds nothing to the owner's context, and CoroutineStart.DEFAULT
        // schedules the task at once; the call does not wait for it.
        ChatUtilsKt.launchTask(this.whoLikeMeListPage, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new ChatLaunchTask(this, userInfo2, null));
        return kotlin.Unit.INSTANCE;
    }

    // The names the jobs read these by.
    public final WhoLikeMeListPage getOwner() {
        return whoLikeMeListPage;
    }
}
