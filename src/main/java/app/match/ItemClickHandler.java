/*
 * Row callback for MatchFragment3. Given a UserInfo and a Boolean flag, it launches a LikeSayHi
 * task through ChatUtilsKt.launchTask, passing the fragment, an empty context, default start and
 * 0L.
 */
package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import android.content.Context;

import pub.fury.im.features.user.UserInfo;

public final class ItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final MatchFragment3 fragment;

    public ItemClickHandler(MatchFragment3 matchFragment, Context context) {
        super(2);
        this.fragment = matchFragment;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        UserInfo userInfo = (UserInfo) o;
        // The Boolean is unboxed here, so a null second argument throws before the userInfo check
        // runs.
        boolean booleanValue = (Boolean) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        ChatUtilsKt.launchTask(this.fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new LikeSayHi(this, userInfo, booleanValue, null));
        return kotlin.Unit.INSTANCE;
    }
}
