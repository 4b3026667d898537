/*
 * Turns a user item on FriendListPage into a ChatStartTask coroutine, started through
 * ChatUtilsKt.launchTask with the page as its owner. The task receives this lambda and the user,
 * and can reach the page through getOwner.
 */
package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import android.content.Context;

import pub.fury.im.features.user.UserInfo;

public final class ChatStartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FriendListPage friendListPage;

    public ChatStartLambda(FriendListPage friendListPage, Context context) {
        super(1);
        this.friendListPage = friendListPage;
    }

    @Override
    public Object invoke(Object userInfo) {
        UserInfo userInfo2 = (UserInfo) userInfo;
        // The same launch call as the who-likes-me variant, but with the friend list page as the
        // owner.
        ChatUtilsKt.launchTask(this.friendListPage, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new ChatStartTask(this, userInfo2, null));
        return kotlin.Unit.INSTANCE;
    }

    // The names the jobs read these by.
    public final FriendListPage getOwner() {
        return friendListPage;
    }
}
