package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import android.content.Context;

import pub.fury.im.features.user.UserInfo;

/**
 * Only the fragment is stored. Each item click hands the user and the flag to H in a new
 * ItemClickTask.
 */
public final class ItemClickHandler extends h0.t.d.l implements h0.t.c.p {
    public final MatchFragment3 fragment;

    public ItemClickHandler(MatchFragment3 matchFragment, Context context) {
        super(2);
        this.fragment = matchFragment;
    }

    @Override
    public Object y(Object o, Object o1) {
        UserInfo userInfo = (UserInfo) o;
        // o1 is unboxed, so it must be a non-null Boolean.
        boolean booleanValue = (Boolean) o1;
        h0.t.d.k.e(userInfo, "userInfo");
        ChatUtilsKt.launchTask(this.fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new ItemClickTask(this, userInfo, booleanValue, null));
        return h0.m.a;
    }
}
