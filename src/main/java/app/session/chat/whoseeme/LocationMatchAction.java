/*
 * Receives the location that LocationFetcher delivers and starts a LocationMatchTask on the host's
 * fragment, passing this action (and so the user info) and the location unchanged.
 */
package app.session.chat.whoseeme;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class LocationMatchAction extends Lambda<Unit> implements Function1<Location, Unit> {
    public final LocationPermissionAction host;
    public final UserInfo userInfo;

    public LocationMatchAction(LocationPermissionAction locationPermissionAction, UserInfo userInfo2) {
        super(1);
        this.host = locationPermissionAction;
        this.userInfo = userInfo2;
    }

    public LocationPermissionAction getHost() {
        return host;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public Unit invoke(Location location) {
        host.fragment.launch(new LocationMatchTask(this, location, null));
        return Unit.INSTANCE;
    }
}
