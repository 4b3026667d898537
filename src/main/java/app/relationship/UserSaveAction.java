/*
 * Per-user action for the I-like list that runs an ILikeListOpenChatJob through
 * ChatUtilsKt.launchTask on the page, with the empty coroutine context and the default start mode.
 * The job gets this action, through which getOwner gives back the page, and the user.
 */
package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;

import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class UserSaveAction extends Lambda implements Function1 {
    public final ILikeListPage page;

    public UserSaveAction(ILikeListPage page, Context context) {
        super(1);
        this.page = page;
    }

    @Override
    public Object invoke(Object receiver1) {
        UserInfo info = (UserInfo) receiver1;
        // A null user throws here, so no job is started.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "$receiver");
        ChatUtilsKt.launchTask(page, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new ILikeListOpenChatJob(this, info, null));
        return Unit.INSTANCE;
    }

    // The names the jobs read these by.
    public final ILikeListPage getOwner() {
        return page;
    }
}
