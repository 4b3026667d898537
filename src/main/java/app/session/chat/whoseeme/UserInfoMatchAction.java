/*
 * Launches a UserInfoMatchTask on the fragment for the given user, with no VIP or location step
 * first. The constructor does not store the Context it receives.
 */
package app.session.chat.whoseeme;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class UserInfoMatchAction extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    public final WhoSeeMeFragment fragment;

    public UserInfoMatchAction(WhoSeeMeFragment whoSeeMeFragment, Context context) {
        super(1);
        this.fragment = whoSeeMeFragment;
    }

    public WhoSeeMeFragment getFragment() {
        return fragment;
    }

    @Override
    public Unit invoke(UserInfo userInfo) {
        // A null user throws here, before any task starts.
        Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        fragment.launch(new UserInfoMatchTask(this, userInfo, null));
        return Unit.INSTANCE;
    }
}
