/*
 * Receives a Location and launches LocationSendCoroutine through the parent handler's match
 * fragment, passing itself and the location. This gives the coroutine access to userInfo. The
 * location is not null-checked here.
 */
package app.match;

import android.location.Location;

import pub.fury.im.features.user.UserInfo;

public final class LocationUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LocationPermissionHandler parent;
    public final UserInfo userInfo;

    public LocationUpdateHandler(LocationPermissionHandler locationPermissionHandler, UserInfo userInfo2) {
        super(1);
        this.parent = locationPermissionHandler;
        this.userInfo = userInfo2;
    }

    @Override
    public Object invoke(Object o) {
        Location location = (Location) o;
        this.parent.matchFragment.launchTask(new LocationSendCoroutine(this, location, null));
        return kotlin.Unit.INSTANCE;
    }
}
