/*
 * Starts a FollowSayHiAction for the UserInfo it receives through ChatUtilsKt.launchTask, scoped
 * to the stored MatchFragment. It passes the user as both data arguments and this handler as the
 * enclosing callback.
 */
package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;

import app.message.util.ChatUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class MatchDetailHandler extends Lambda implements Function1 {
    public final MatchFragment fragment;

    public MatchDetailHandler(MatchFragment matchFragment, Context context) {
        super(1);
        this.fragment = matchFragment;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkParameterIsNotNull(userInfo, "$receiver");
        MatchFragment matchFragment = fragment;
        // The empty coroutine context, default start mode and 0L are the same launch settings used
        // by the other launchTask handlers in this package.
        ChatUtilsKt.launchTask(matchFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new FollowSayHiAction(this, userInfo, userInfo, null));
        return Unit.INSTANCE;
    }
}
