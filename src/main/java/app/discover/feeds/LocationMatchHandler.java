/*
 * Receives the Location fetched for a user and launches a ThumbUpLocationTask on the page that
 * owns the prompt. The task gets this handler, through which both the prompt and the user can be
 * reached.
 */
package app.discover.feeds;

import android.location.Location;

import pub.fury.im.features.user.UserInfo;

public final class LocationMatchHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LocationPermissionPrompt prompt;
    public final UserInfo userInfo;

    public LocationMatchHandler(LocationPermissionPrompt locationPermissionPrompt, UserInfo userInfo) {
        super(1);
        this.prompt = locationPermissionPrompt;
        this.userInfo = userInfo;
    }

    @Override
    public Object invoke(Object obj) {
        Location location = (Location) obj;
        this.prompt.page.launch(new ThumbUpLocationTask(this, location, null));
        return kotlin.Unit.INSTANCE;
    }
}
