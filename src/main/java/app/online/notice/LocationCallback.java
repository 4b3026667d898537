/*
 * Receives the Location that LocationFetcher delivers after a say-hi click. It then starts a
 * SayHiJob through the fragment's runTask, and the job reads the click handler and the user back
 * through getOwner and getUser.
 */
package app.online.notice;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class LocationCallback extends Lambda implements Function1 {
    public final SayHiClickHandler sayHiHandler;
    public final UserInfo userInfo;

    public LocationCallback(SayHiClickHandler sayHiHandler, UserInfo userInfo) {
        super(1);
        this.sayHiHandler = sayHiHandler;
        this.userInfo = userInfo;
    }

    @Override
    public Object invoke(Object o) {
        Location location = (Location) o;
        // The location is cast but not null-checked, so whatever the fetcher passes, null
        // included, reaches SayHiJob.
        this.sayHiHandler.fragment.runTask(new SayHiJob(this, location, null));
        return Unit.INSTANCE;
    }

    /** The names the Kotlin jobs read. */
    public final SayHiClickHandler getOwner() {
        return this.sayHiHandler;
    }

    public final UserInfo getUser() {
        return this.userInfo;
    }
}
