/*
 * Launches a RecommendVisitTask for the UserInfo it is invoked with, through the stored
 * MatchFragment2's own launch method, passing this handler and a null final argument. The receiver
 * is null-checked before the task is created.
 */
package app.match;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class UserInfoLaunchHandler extends Lambda implements Function1 {
    public final MatchFragment2 matchFragment;

    public UserInfoLaunchHandler(MatchFragment2 matchFragment, Context context) {
        super(1);
        this.matchFragment = matchFragment;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkParameterIsNotNull(userInfo, "$receiver");
        matchFragment.launch(new RecommendVisitTask(this, userInfo, null));
        return Unit.INSTANCE;
    }
}
