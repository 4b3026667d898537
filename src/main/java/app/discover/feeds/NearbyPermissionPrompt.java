/*
 * For a given user, asks LocationFetcher for the device location with a rationale string taken
 * from the fragment. It passes a LocationPermissionCallback that holds this prompt and the user,
 * and once a location arrives, that callback launches RecommendLocationTask on the fragment.
 */
package app.discover.feeds;

import android.content.Context;

import d.a.a.location.LocationFetcher;

import pub.fury.im.features.user.UserInfo;

public final class NearbyPermissionPrompt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DiscoverFeedFragment fragment;
    public final Context context;

    public NearbyPermissionPrompt(DiscoverFeedFragment discoverFeedFragment, Context context) {
        super(1);
        this.fragment = discoverFeedFragment;
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        // 2131886784 is R.string.permission_location_match
        LocationFetcher.requestLocation(LocationFetcher.INSTANCE, this.context, this.fragment.getString(2131886784), false, false, false, null, new LocationPermissionCallback(this, userInfo), 44);
        return kotlin.Unit.INSTANCE;
    }
}
