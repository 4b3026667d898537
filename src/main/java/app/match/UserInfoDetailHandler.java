/*
 * Starts a RecommendSayHiTask for the UserInfo it receives through ChatUtilsKt.launchTask, scoped
 * to the stored MatchFragment2. It passes the user as both data arguments and this handler as the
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

public final class UserInfoDetailHandler extends Lambda implements Function1 {
    public final MatchFragment2 matchFragment;

    public UserInfoDetailHandler(MatchFragment2 matchFragment, Context context) {
        super(1);
        this.matchFragment = matchFragment;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkParameterIsNotNull(userInfo, "$receiver");
        // Launch settings match the other launchTask handlers: an empty context, the default start
        // mode and 0L.
        ChatUtilsKt.launchTask(matchFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new RecommendSayHiTask(this, userInfo, userInfo, null));
        return Unit.INSTANCE;
    }
}
