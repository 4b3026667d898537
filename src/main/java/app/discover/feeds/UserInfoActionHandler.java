/*
 * A callback that takes a UserInfo and launches a ThumbUpUserTask on the page with this handler
 * and the user. It returns Unit without waiting for the task.
 */
package app.discover.feeds;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

public final class UserInfoActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FeedThumbUpPage page;

    public UserInfoActionHandler(FeedThumbUpPage feedThumbUpPage, Context context) {
        super(1);
        this.page = feedThumbUpPage;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        this.page.launch(new ThumbUpUserTask(this, userInfo, null));
        return kotlin.Unit.INSTANCE;
    }
}
