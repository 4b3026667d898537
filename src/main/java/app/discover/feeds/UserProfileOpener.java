/*
 * For a UserInfo, launches a SayHiTask on the fragment when the user is someone else, and
 * navigates to "myUserPage" when it is the logged-in user.
 */
package app.discover.feeds;

import android.content.Context;

import app.login.LoginManager;

import pub.fury.im.features.user.UserInfo;

public final class UserProfileOpener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DiscoverFeedFragment fragment;

    public UserProfileOpener(DiscoverFeedFragment discoverFeedFragment, Context context) {
        super(1);
        this.fragment = discoverFeedFragment;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        long userId = userInfo.userId;
        Long uid = LoginManager.INSTANCE.getUid();
        // A null uid counts as a different user. For example, uid 7 with user 42, or no uid at
        // all, launches SayHiTask, while uid 42 with user 42 navigates.
        if (uid == null || userId != uid.longValue()) {
            this.fragment.launch(new SayHiTask(this, userInfo, userInfo, null));
        } else {
            DiscoverFeedFragment.getBaseState(this.fragment).navigate("myUserPage", null, null, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
