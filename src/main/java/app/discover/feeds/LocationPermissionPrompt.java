/*
 * For a given user, asks LocationFetcher for the device location with a rationale string taken
 * from the page. It hands LocationFetcher a LocationMatchHandler that carries this prompt and the
 * user, and once a location arrives, that handler launches the page's ThumbUpLocationTask.
 */
package app.discover.feeds;

import android.content.Context;

import d.a.a.location.LocationFetcher;

import pub.fury.im.features.user.UserInfo;

public final class LocationPermissionPrompt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        // 2131886784 is R.string.permission_location_match
        LocationFetcher.requestLocation(LocationFetcher.INSTANCE, this.context, this.page.getString(2131886784), false, false, false, null, new LocationMatchHandler(this, userInfo), 44);
        return kotlin.Unit.INSTANCE;
    }
}
