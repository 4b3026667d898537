package app.discover.feeds;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

/**
 * Hands the chosen user to ThumbUpUserTask, launched from the thumb-up page. Nothing else happens
 * here.
 */
public final class UserInfoActionHandler extends h0.t.d.Lambda implements h0.t.c.Function1 {
    public final FeedThumbUpPage page;

    public UserInfoActionHandler(FeedThumbUpPage feedThumbUpPage, Context context) {
        super(1);
        this.page = feedThumbUpPage;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        h0.t.d.Intrinsics.e(userInfo, "$receiver");
        this.page.launch(new ThumbUpUserTask(this, userInfo, null));
        return h0.Unit.INSTANCE;
    }
}
