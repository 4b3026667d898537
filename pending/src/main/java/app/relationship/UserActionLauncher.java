package app.relationship;

import android.content.Context;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

import pub.fury.im.features.user.UserInfo;

/**
 * Starts ILikeListUserChatJob for the chosen user, in the scope of the like-list page.
 */
public final class UserActionLauncher extends Lambda implements Function1 {
    public final ILikeListPage page;

    public UserActionLauncher(ILikeListPage page, Context context) {
        super(1);
        this.page = page;
    }

    @Override
    public Object invoke(Object receiver1) {
        UserInfo info = (UserInfo) receiver1;
        Intrinsics.e(info, "$receiver");
        // Returns as soon as the job is launched and does not wait for it to finish.
        page.launch(new ILikeListUserChatJob(this, info, null));
        return Unit.INSTANCE;
    }
}
