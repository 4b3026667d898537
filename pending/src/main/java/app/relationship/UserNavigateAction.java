package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;

import app.message.util.ChatUtilsKt;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

import pub.fury.im.features.user.UserInfo;

/**
 * Despite its name, this action only launches the FollowSayHi job for the chosen user.
 */
public final class UserNavigateAction extends Lambda implements Function1 {
    public final FollowPage page;

    public UserNavigateAction(FollowPage page, Context context) {
        super(1);
        this.page = page;
    }

    @Override
    public Object invoke(Object receiver1) {
        UserInfo info = (UserInfo) receiver1;
        Intrinsics.e(info, "$receiver");
        // The same user object fills both UserInfo arguments of FollowSayHi.
        ChatUtilsKt.launchTask(page, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new FollowSayHi(this, info, info, null));
        return Unit.INSTANCE;
    }
}
