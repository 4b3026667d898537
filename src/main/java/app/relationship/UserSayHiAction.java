/*
 * Per-user action for the follow list that starts a FollowPageUserChatJob through the page's
 * launch, the follow-page counterpart of UserActionLauncher; the job reads the page through
 * getOwner and gets the user directly.
 */
package app.relationship;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class UserSayHiAction extends Lambda implements Function1 {
    public final FollowPage page;

    public UserSayHiAction(FollowPage page, Context context) {
        super(1);
        this.page = page;
    }

    @Override
    public Object invoke(Object receiver1) {
        UserInfo info = (UserInfo) receiver1;
        // A null user throws here, before any job exists.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "$receiver");
        page.launch(new FollowPageUserChatJob(this, info, null));
        return Unit.INSTANCE;
    }

    // The names the jobs read these by.
    public final FollowPage getOwner() {
        return page;
    }
}
