/*
 * Follow-list counterpart of ChatPermissionAction: invoked with a UserInfo, it requests location
 * permission with the page's permission_location_match text. It passes a LocationMatchCallback
 * holding this action and the user, and the Location that comes back becomes a job on this
 * FollowPage.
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

public final class LocationPermissionAction extends Lambda implements Function1 {
    public final FollowPage page;
    public final Context context;

    public LocationPermissionAction(FollowPage page, Context context) {
        super(1);
        this.page = page;
        this.context = context;
    }

    @Override
    public Object invoke(Object receiver1) {
        UserInfo info = (UserInfo) receiver1;
        // The user is checked before the request, so a null argument fails without prompting for
        // permission.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "$receiver");
        LocationFetcher.requestPermission(LocationFetcher.INSTANCE,
                context,
                page.getString(R.string.permission_location_match),
                false,
                false,
                false,
                null,
                new LocationMatchCallback(this, info),
                44);
        return Unit.INSTANCE;
    }
}
