/*
 * Requests the device location for a UserInfo, showing the location-permission message from the
 * match fragment's resources. The result goes to a LocationUpdateHandler built with this handler
 * and the user.
 */
package app.match;

import android.content.Context;

import d.a.a.location.LocationFetcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class LocationPermissionHandler extends Lambda implements Function1 {
    public final MatchFragment2 matchFragment;
    public final Context context;

    public LocationPermissionHandler(MatchFragment2 matchFragment, Context context) {
        super(1);
        this.matchFragment = matchFragment;
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkParameterIsNotNull(userInfo, "$receiver");
        LocationFetcher locationFetcher = LocationFetcher.INSTANCE;
        Context context = this.context;
        // The message is fetched through the fragment, so the fragment must still be attached to
        // its host when this runs; the check that follows throws if the result is null.
        String message = this.matchFragment.getString(2131886784);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.permission_location_match)");
        LocationFetcher.requestLocation(locationFetcher, context, message, false, false, false,
                null, new LocationUpdateHandler(this, userInfo), 44);
        return Unit.INSTANCE;
    }
}
