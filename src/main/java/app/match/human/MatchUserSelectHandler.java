/*
 * Converts the chosen rich user to a plain UserInfo. It then uses ChatUtilsKt.launchTask on the
 * match fragment to start a task built from MatchDetailPage with this handler and that user. It
 * has the one-argument function shape that MatchPagerAdapter's onItemClickListener expects.
 */
package app.match.human;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;
import pub.fury.im.features.user.UserInfoRich;

/**
 * Launches a task for the given user.
 */
public final class MatchUserSelectHandler extends Lambda<Unit> implements Function1<UserInfoRich, Unit> {

    final MatchFragment fragment;

    /**
     * Constructor
     *
     * @param fragment the match fragment
     */
    public MatchUserSelectHandler(MatchFragment fragment) {
        // Arity 1 matches Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(UserInfoRich userInfoRich) {
        UserInfo userInfo = userInfoRich.toUserInfo();
        ChatUtilsKt.launchTask(fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new MatchDetailPage(this, userInfo, null));
        return Unit.INSTANCE;
    }
}
