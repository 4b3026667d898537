/*
 * Receives the Location delivered for ChatPermissionAction's request and launches a
 * NearbyLocationUpdate job on that action's page. The job gets this callback and reads the
 * original action and user back through getOuter and getUser.
 */
package app.relationship;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class LocationUserCallback extends Lambda implements Function1 {
    public final ChatPermissionAction action;
    public final UserInfo info;

    public LocationUserCallback(ChatPermissionAction action, UserInfo info) {
        super(1);
        this.action = action;
        this.info = info;
    }

    @Override
    public Object invoke(Object receiver1) {
        // The argument is cast without a check, so a value that is not a Location throws
        // ClassCastException.
        Location location = (Location) receiver1;
        action.page.launch(new NearbyLocationUpdate(this, location, null));
        return Unit.INSTANCE;
    }

    // The names the jobs read these by.
    public final ChatPermissionAction getOuter() {
        return action;
    }

    public final UserInfo getUser() {
        return info;
    }
}
