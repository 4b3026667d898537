/*
 * A click handler for the group action on an online-notice row. It navigates the owning fragment's
 * navigation host to the "user" route and passes the clicked user along.
 */
package app.online.notice;

import androidx.core.os.BundleKt;
import android.content.Context;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class GroupClickHandler extends Lambda implements Function1 {
    public final OnlineNoticeFragment fragment;

    public GroupClickHandler(OnlineNoticeFragment fragment, Context context) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        UserInfo receiver = (UserInfo) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The route arguments are a one-entry map that puts the clicked UserInfo under the key
        // "userInfo". The last two navigate arguments are null.
        OnlineNoticeFragment.navigationHostOf(this.fragment).navigate("user", kotlin.collections.MapsKt.mapOf(new Pair<>("userInfo", receiver)), null, null);
        return Unit.INSTANCE;
    }
}
