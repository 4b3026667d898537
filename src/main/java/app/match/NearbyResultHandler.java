/*
 * Second step of the ChatFragment location flow. Given the Location result, it launches a
 * MatchSameCityLocationJob on the fragment held by the NearbyPermissionRequester that created it,
 * and that job receives this handler along with the stored user.
 */
package app.match;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class NearbyResultHandler extends Lambda implements Function1 {
    public final NearbyPermissionRequester owner;
    public final UserInfo user;

    public NearbyResultHandler(NearbyPermissionRequester nearbyPermissionRequester, UserInfo userInfo) {
        super(1);
        this.owner = nearbyPermissionRequester;
        this.user = userInfo;
    }

    @Override
    public Object invoke(Object obj) {
        Location location = (Location) obj;
        owner.fragment.launch(new MatchSameCityLocationJob(this, location, null));
        return Unit.INSTANCE;
    }
}
