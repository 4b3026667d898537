package app.discover.feeds;

import android.content.Context;

import d.a.a.location.LocationFetcher;

import pub.fury.im.features.user.UserInfo;

/**
 * Requests the current location, showing the page's location-match message. It then continues with
 * LocationMatchHandler for the same user.
 */
public final class LocationPermissionPrompt extends h0.t.d.Lambda implements h0.t.c.Function1 {
    public final FeedThumbUpPage page;
    public final Context context;

    public LocationPermissionPrompt(FeedThumbUpPage feedThumbUpPage, Context context) {
        super(1);
        this.page = feedThumbUpPage;
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        h0.t.d.Intrinsics.e(userInfo, "$receiver");
        // 2131886784 is R.string.permission_location_match
        LocationFetcher.requestLocation(LocationFetcher.INSTANCE, this.context, this.page.getString(2131886784), false, false, false, null, new LocationMatchHandler(this, userInfo), 44);
        return h0.Unit.INSTANCE;
    }
}
