/*
 * Second step of the MatchFragment location flow. Given the Location result, it launches a
 * MatchFollowLocationJob on the fragment held by the NearbyPermissionHandler that created it, and
 * that job receives this handler along with the stored user.
 */
package app.match;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class NearbyLocationHandler extends Lambda implements Function1 {
    public final NearbyPermissionHandler parent;
    public final UserInfo user;

    public NearbyLocationHandler(NearbyPermissionHandler nearbyPermissionHandler, UserInfo userInfo) {
        super(1);
        this.parent = nearbyPermissionHandler;
        this.user = userInfo;
    }

    @Override
    public Object invoke(Object obj) {
        Location location = (Location) obj;
        parent.fragment.launch(new MatchFollowLocationJob(this, location, null));
        return Unit.INSTANCE;
    }
}
