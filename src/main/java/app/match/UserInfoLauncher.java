/*
 * Say-hi callback for MatchRecommendFemaleFragment. Given a UserInfo, it launches
 * RecommendFemaleSayHi through ChatUtilsKt.launchTask, passing the fragment, an empty context,
 * default start and 0L. The same user object goes to the coroutine twice, and a null user fails
 * the check.
 */
package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import android.content.Context;

import pub.fury.im.features.user.UserInfo;

public final class UserInfoLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MatchRecommendFemaleFragment scope;

    public UserInfoLauncher(MatchRecommendFemaleFragment matchRecommendFemaleFragment, Context context) {
        super(1);
        this.scope = matchRecommendFemaleFragment;
    }

    @Override
    public Object invoke(Object o) {
        UserInfo userInfo = (UserInfo) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        ChatUtilsKt.launchTask(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new RecommendFemaleSayHi(this, userInfo, userInfo, null));
        return kotlin.Unit.INSTANCE;
    }
}
