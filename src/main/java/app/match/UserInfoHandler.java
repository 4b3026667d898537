/*
 * Handles a MatchFragment3 row action. The argument is cast to UserInfo and null is rejected, then
 * the fragment's launchTask starts a LikeUserLaunch for that user, carrying this handler.
 */
package app.match;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

public final class UserInfoHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MatchFragment3 this$0;

    /**
     * The Context argument is accepted but not kept; only the fragment is stored.
     */
    public UserInfoHandler(MatchFragment3 matchFragment3, Context context) {
        super(1);
        this.this$0 = matchFragment3;
    }

    @Override
    public Object invoke(Object o) {
        UserInfo userInfo = (UserInfo) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        this.this$0.launchTask(new LikeUserLaunch(this, userInfo, null));
        return kotlin.Unit.INSTANCE;
    }
}
