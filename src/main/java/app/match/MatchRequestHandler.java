/*
 * Launches a MatchFollowUserJob for the UserInfo it is invoked with, through the stored
 * MatchFragment's own launch method rather than ChatUtilsKt.launchTask. The receiver is
 * null-checked before the job is created, and a null final argument is passed.
 */
package app.match;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class MatchRequestHandler extends Lambda implements Function1 {
    public final MatchFragment fragment;

    public MatchRequestHandler(MatchFragment matchFragment, Context context) {
        super(1);
        this.fragment = matchFragment;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkParameterIsNotNull(userInfo, "$receiver");
        MatchFragment matchFragment = fragment;
        matchFragment.launch(new MatchFollowUserJob(this, userInfo, null));
        return Unit.INSTANCE;
    }
}
