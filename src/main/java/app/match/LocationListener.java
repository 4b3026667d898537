/*
 * Takes a Location and starts a RecommendFemaleLoader through ChatUtilsKt.launchTask on the
 * permission result's outer object. The call uses the empty context, the default start and a 0L
 * argument. The user is kept so the loader can read it through this listener.
 */
package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.location.Location;

import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class LocationListener extends Lambda<Unit> implements Function1<Location, Unit> {
	public final SayHiLocationPermission permissionResult;
	public final UserInfo user;

	public LocationListener(SayHiLocationPermission permissionResult, UserInfo user) {
		super(1);
		this.permissionResult = permissionResult;
		this.user = user;
	}

	@Override
	public Unit invoke(Location location) {
		Location loc = location;

		// The loader receives this listener and the location exactly as given, with no null check.
		ChatUtilsKt.launchTask(this.permissionResult.this$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new RecommendFemaleLoader(this, loc, null));

		return Unit.INSTANCE;
	}
}
