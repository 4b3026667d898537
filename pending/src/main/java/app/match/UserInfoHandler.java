package app.match;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

/**
 * Item handler for MatchFragment3. It launches LikeUserLaunch for the clicked user, and a null
 * user fails the check first.
 */
public final class UserInfoHandler extends h0.t.d.l implements h0.t.c.l {
    public final MatchFragment3 this$0;

    public UserInfoHandler(MatchFragment3 matchFragment3, Context context) {
        super(1);
        this.this$0 = matchFragment3;
    }

    @Override
    public Object i(Object o) {
        UserInfo userInfo = (UserInfo) o;
        h0.t.d.k.e(userInfo, "$receiver");
        this.this$0.launchTask(new LikeUserLaunch(this, userInfo, null));
        return h0.m.a;
    }
}
