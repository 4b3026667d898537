/*
 * Runs for one user item on FriendListPage: it asks LocationFetcher for the location permission,
 * using a prompt string from the page. It hands over a LocationMatchLambda that keeps this lambda
 * and the user, so the later match can reach the page, user and context.
 */
package app.relationship;

import android.content.Context;

import d.a.a.location.LocationFetcher;

import pub.fury.im.features.user.UserInfo;

public final class LocationPermissionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FriendListPage friendListPage;
    public final Context context;

    public LocationPermissionLambda(FriendListPage friendListPage, Context context) {
        super(1);
        this.friendListPage = friendListPage;
        this.context = context;
    }

    @Override
    public Object invoke(Object userInfo) {
        UserInfo userInfo2 = (UserInfo) userInfo;
        LocationFetcher locationFetcher = LocationFetcher.INSTANCE;
        Context context = this.context;
        // The prompt comes from the page's string resources.
        String string = this.friendListPage.getString(2131886784);
        // asks for the location permission, then runs the match with the obtained location
        LocationFetcher.requestPermission$default(locationFetcher, context, string, false, false, false, null, new LocationMatchLambda(this, userInfo2), 44);
        // Returns at once; any match happens later, only when the fetcher calls the callback with
        // a location.
        return kotlin.Unit.INSTANCE;
    }
}
