package app.user.detail;

import pub.fury.im.features.user.UserInfo;

/**
 * Does nothing with the UserInfo it receives, so one shared INSTANCE can serve every caller.
 */
public final class UserInfoAction extends h0.t.d.l implements h0.t.c.l<UserInfo, h0.m> {
    public static final UserInfoAction INSTANCE = new UserInfoAction();

    public UserInfoAction() {
        super(1);
    }

    @Override
    public h0.m i(UserInfo userInfo) {
        UserInfo userInfo2 = userInfo;
        h0.t.d.k.e(userInfo2, "$receiver");
        return h0.m.a;
    }
}
