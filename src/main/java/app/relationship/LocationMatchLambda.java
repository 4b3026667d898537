/*
 * The location callback of LocationPermissionLambda: each Location it receives starts a
 * LocationMatchTask on the friend list page. The task gets this lambda, which passes on the page,
 * the user captured when the permission was asked for, and the permission lambda's context through
 * the three getters.
 */
package app.relationship;

import android.content.Context;

import android.location.Location;

import pub.fury.im.features.user.UserInfo;

public final class LocationMatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LocationPermissionLambda permissionLambda;
    public final UserInfo userInfo;

    public LocationMatchLambda(LocationPermissionLambda locationPermissionLambda, UserInfo userInfo) {
        super(1);
        this.permissionLambda = locationPermissionLambda;
        this.userInfo = userInfo;
    }

    @Override
    public Object invoke(Object location) {
        Location location2 = (Location) location;
        // The page is reached through the permission lambda rather than a field of its own, so
        // both lambdas always point at the same page.
        this.permissionLambda.friendListPage.launchCoroutine(new LocationMatchTask(this, location2, null));
        return kotlin.Unit.INSTANCE;
    }

    // The names the jobs read these by.
    public final FriendListPage getOwner() {
        return permissionLambda.friendListPage;
    }

    public final UserInfo getUser() {
        return userInfo;
    }

    public final Context getContext() {
        return permissionLambda.context;
    }
}
