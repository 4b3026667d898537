/*
 * A shared lambda over UserInfo that does nothing except check that its receiver is not null and
 * return Unit, so passing it leaves the user info untouched.
 */
package app.user.detail;

import pub.fury.im.features.user.UserInfo;

public final class UserInfoAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<UserInfo, kotlin.Unit> {
    public static final UserInfoAction INSTANCE = new UserInfoAction();

    public UserInfoAction() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(UserInfo userInfo) {
        UserInfo userInfo2 = userInfo;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo2, "$receiver");
        return kotlin.Unit.INSTANCE;
    }
}
