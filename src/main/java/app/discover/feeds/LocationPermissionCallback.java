/*
 * Receives the Location fetched for a user and launches a RecommendLocationTask on the fragment
 * that owns the prompt. The task gets this handler, through which both the prompt and the user can
 * be reached.
 */
package app.discover.feeds;

import android.location.Location;

import pub.fury.im.features.user.UserInfo;

public final class LocationPermissionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NearbyPermissionPrompt prompt;
    public final UserInfo userInfo;

    public LocationPermissionCallback(NearbyPermissionPrompt nearbyPermissionPrompt, UserInfo userInfo) {
        super(1);
        this.prompt = nearbyPermissionPrompt;
        this.userInfo = userInfo;
    }

    @Override
    public Object invoke(Object obj) {
        Location location = (Location) obj;
        this.prompt.fragment.launch(new RecommendLocationTask(this, location, null));
        return kotlin.Unit.INSTANCE;
    }
}
