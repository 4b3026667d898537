/*
 * Handles a MatchFragment3 row action that carries a user and a boolean flag. It asks
 * LocationFetcher for location permission and shows the permission_location_match string from the
 * fragment's resources. It passes a LocationCallback holding this handler, the user and the flag.
 * The trailing 44 is the Kotlin default-argument mask for requestPermission$default.
 */
package app.match;

import android.content.Context;

import d.a.a.location.LocationFetcher;

import pub.fury.im.features.user.UserInfo;

public final class MatchPermissionResult extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Context $context;
    public final MatchFragment3 this$0;

    public MatchPermissionResult(MatchFragment3 matchFragment3, Context context) {
        super(2);
        this.this$0 = matchFragment3;
        this.$context = context;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        UserInfo userInfo = (UserInfo) o;
        // Unboxing here means a null second argument throws NullPointerException before any
        // request is made.
        boolean booleanValue = (Boolean) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        LocationFetcher locationFetcher = LocationFetcher.instance;
        Context context = this.$context;
        // getString needs the fragment attached to a context, so this runs only from a live row.
        String message = this.this$0.getString(2131886784);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_location_match)");
        LocationFetcher.requestPermission$default(locationFetcher, context, message, false, false, false, null, new LocationCallback(this, userInfo, booleanValue), 44);
        return kotlin.Unit.INSTANCE;
    }
}
