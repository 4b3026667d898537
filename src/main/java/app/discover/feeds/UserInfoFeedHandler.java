/*
 * A callback that takes a UserInfo and launches a RecommendUserTask on the fragment with this
 * handler and the user. It returns Unit without waiting for the task to finish.
 */
package app.discover.feeds;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

public final class UserInfoFeedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DiscoverFeedFragment fragment;

    public UserInfoFeedHandler(DiscoverFeedFragment discoverFeedFragment, Context context) {
        super(1);
        this.fragment = discoverFeedFragment;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        this.fragment.launch(new RecommendUserTask(this, userInfo, null));
        return kotlin.Unit.INSTANCE;
    }
}
