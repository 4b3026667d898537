/*
 * Handles a chat click on a recommended user. The argument is cast to UserInfo and null is
 * rejected. A RecommendFemaleCoroutine for that user is then started through
 * ChatUtilsKt.launchTask on the owning fragment, with an empty context, default start and 0L.
 */
package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;

import app.message.util.ChatUtilsKt;

import pub.fury.im.features.user.UserInfo;

public final class ChatClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MatchRecommendFemaleFragment this$0;

    /**
     * Only the fragment is kept; the Context argument is not stored.
     */
    public ChatClickHandler(MatchRecommendFemaleFragment matchRecommendFemaleFragment, Context context) {
        super(1);
        this.this$0 = matchRecommendFemaleFragment;
    }

    @Override
    public Object invoke(Object o) {
        UserInfo userInfo = (UserInfo) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        // The coroutine receives this handler and the user, so it can reach the fragment through
        // this$0.
        ChatUtilsKt.launchTask(this.this$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new RecommendFemaleCoroutine(this, userInfo, null));
        return kotlin.Unit.INSTANCE;
    }
}
