/*
 * A callback that takes a UserInfo and starts a ThumbUpUserCoroutine scoped to the page through
 * ChatUtilsKt.launchTask, passing this handler and the user.
 */
package app.discover.feeds;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;

import app.message.util.ChatUtilsKt;

import pub.fury.im.features.user.UserInfo;

public final class UserInfoLaunchHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FeedThumbUpPage page;

    public UserInfoLaunchHandler(FeedThumbUpPage feedThumbUpPage, Context context) {
        super(1);
        this.page = feedThumbUpPage;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        // No extra coroutine context is given and the default start mode is used. The handler
        // returns Unit without waiting on the coroutine's result.
        ChatUtilsKt.launchTask(this.page, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new ThumbUpUserCoroutine(this, userInfo, null));
        return kotlin.Unit.INSTANCE;
    }
}
