/*
 * Gates a match on VIP status. When the user manager reports that VIP is required and the current
 * user is not VIP, the fragment shows its VIP-required prompt for the user's id. Otherwise a
 * PermissionMatchTask with this action and the user is launched through the fragment. The
 * constructor does not store the Context it receives.
 */
package app.session.chat.whoseeme;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;

import app.message.util.ChatUtilsKt;
import app.user.UserManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class PermissionMatchAction extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    public final WhoSeeMeFragment fragment;

    public PermissionMatchAction(WhoSeeMeFragment whoSeeMeFragment, Context context) {
        super(1);
        this.fragment = whoSeeMeFragment;
    }

    public WhoSeeMeFragment getFragment() {
        return fragment;
    }

    @Override
    public Unit invoke(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        // Both conditions must hold to block the match. If VIP is not required, or the user
        // already is VIP, the task runs.
        if (UserManager.INSTANCE.requiresVip() && !UserManager.INSTANCE.isVip()) {
            WhoSeeMeFragment.showVipRequired(fragment, userInfo.userId);
        } else {
            ChatUtilsKt.launchTask(fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new PermissionMatchTask(this, userInfo, null));
        }
        return Unit.INSTANCE;
    }
}
