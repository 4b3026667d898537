/*
 * Takes a Location and launches an ItemClickListener task in the scope of the permission result's
 * outer object. It keeps the user and the refresh flag so that task can read them through this
 * callback.
 */
package app.match;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class LocationCallback extends Lambda<Unit> implements Function1<Location, Unit> {
	public final MatchPermissionResult permissionResult;
	public final UserInfo user;
	public final boolean refresh;

	public LocationCallback(MatchPermissionResult permissionResult, UserInfo user, boolean refresh) {
		super(1);
		this.permissionResult = permissionResult;
		this.user = user;
		this.refresh = refresh;
	}

	@Override
	public Unit invoke(Location l) {
		Location loc = l;

		// No null check is made on the location; it is passed to the task as given.
		this.permissionResult.this$0.launchInScope(new ItemClickListener(this, loc, null));
		return Unit.INSTANCE;
	}
}
