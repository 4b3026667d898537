/*
 * Per-user action for the I-like list: invoked with a UserInfo, it asks LocationFetcher for
 * location permission with the page's permission_location_match text. It passes a
 * LocationUserCallback that holds this action and the user, so the Location that comes back can be
 * turned into a job on the same page.
 */
package app.relationship;

import com.garrerix.android.R;
import android.content.Context;

import d.a.a.location.LocationFetcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class ChatPermissionAction extends Lambda implements Function1 {
    public final ILikeListPage page;
    public final Context context;

    public ChatPermissionAction(ILikeListPage page, Context context) {
        super(1);
        this.page = page;
        this.context = context;
    }

    @Override
    public Object invoke(Object receiver1) {
        UserInfo info = (UserInfo) receiver1;
        // A null user throws NullPointerException here, before any permission request starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "$receiver");
        LocationFetcher.requestPermission(LocationFetcher.INSTANCE,
                context,
                page.getString(R.string.permission_location_match),
                false,
                false,
                false,
                null,
                new LocationUserCallback(this, info),
                44);
        return Unit.INSTANCE;
    }

    // The names the jobs read these by.
    public final ILikeListPage getFragment() {
        return page;
    }
}
