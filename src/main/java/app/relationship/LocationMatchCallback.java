/*
 * Receives the Location obtained after LocationPermissionAction's permission request and starts a
 * FollowPageLocationUpdate job on that action's FollowPage. The job gets this callback, and
 * getController and getUser give it back the action and the user the request was made for.
 */
package app.relationship;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class LocationMatchCallback extends Lambda implements Function1 {
    public final LocationPermissionAction action;
    public final UserInfo info;

    public LocationMatchCallback(LocationPermissionAction action, UserInfo info) {
        super(1);
        this.action = action;
        this.info = info;
    }

    @Override
    public Object invoke(Object receiver1) {
        Location location = (Location) receiver1;
        action.page.launch(new FollowPageLocationUpdate(this, location, null));
        return Unit.INSTANCE;
    }

    // The names the jobs read these by.
    public final LocationPermissionAction getController() {
        return action;
    }

    public final UserInfo getUser() {
        return info;
    }
}
