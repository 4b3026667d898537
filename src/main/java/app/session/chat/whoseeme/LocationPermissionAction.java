/*
 * Starts a location-based match for a user. invoke asks LocationFetcher for the device location,
 * using a permission rationale text read from the fragment's resources. It passes a
 * LocationMatchAction for the same user as the callback. That callback then launches the match
 * task on the fragment, so the two classes form a chain: request the location, then match.
 */
package app.session.chat.whoseeme;

import android.content.Context;

import d.a.a.location.LocationFetcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class LocationPermissionAction extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    public final Context context;
    public final WhoSeeMeFragment fragment;

    public LocationPermissionAction(WhoSeeMeFragment whoSeeMeFragment, Context context2) {
        super(1);
        this.fragment = whoSeeMeFragment;
        this.context = context2;
    }

    public WhoSeeMeFragment getFragment() {
        return fragment;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Unit invoke(UserInfo userInfo) {
        // A null user throws here, before any location request is made.
        Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        LocationFetcher locationFetcher = LocationFetcher.INSTANCE;
        Context context2 = this.context;
        String string = this.fragment.getString(2131886784);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permission_location_match)");
        // Only the context, the rationale text and the callback are chosen here. The other
        // arguments are passed to the fetcher's defaults wrapper as written.
        LocationFetcher.requestLocation$default(locationFetcher, context2, string, false, false, false, null, new LocationMatchAction(this, userInfo), 44);
        return Unit.INSTANCE;
    }
}
