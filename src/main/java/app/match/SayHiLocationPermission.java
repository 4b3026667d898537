/*
 * Handles a say-hi click in MatchRecommendFemaleFragment. The argument is cast to UserInfo and
 * null is rejected. It then asks LocationFetcher for location permission, showing the fragment's
 * permission_location_match string. The result goes to a LocationListener that holds this handler
 * and the user. The trailing 44 is the Kotlin default-argument mask for requestPermission$default.
 */
package app.match;

import android.content.Context;

import d.a.a.location.LocationFetcher;

import pub.fury.im.features.user.UserInfo;

public final class SayHiLocationPermission extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context $context;
    public final MatchRecommendFemaleFragment this$0;

    public SayHiLocationPermission(MatchRecommendFemaleFragment matchRecommendFemaleFragment, Context context) {
        super(1);
        this.this$0 = matchRecommendFemaleFragment;
        this.$context = context;
    }

    @Override
    public Object invoke(Object o) {
        UserInfo userInfo = (UserInfo) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        LocationFetcher locationFetcher = LocationFetcher.instance;
        Context context = this.$context;
        // getString reads the fragment's resources, so the fragment must be attached when the
        // click arrives.
        String message = this.this$0.getString(2131886784);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_location_match)");
        LocationFetcher.requestPermission$default(locationFetcher, context, message, false, false, false, null, new LocationListener(this, userInfo), 44);
        return kotlin.Unit.INSTANCE;
    }
}
