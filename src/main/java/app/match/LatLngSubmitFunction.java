/*
 * Location callback created by ChatFragment.LocationHolder. It takes latitude and longitude
 * strings and refreshes the holder fragment's SameCityViewModel with them.
 */
package app.match;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LatLngSubmitFunction extends Lambda<Unit> implements Function2<String, String, Unit> {
	public final ChatFragment.LocationHolder holder;

	public LatLngSubmitFunction(ChatFragment.LocationHolder holder) {
		super(2);
		this.holder = holder;
	}

	@Override
	public Unit invoke(String lat, String lng) {
		String latitude = lat;
		String longitude = lng;

		// Both strings must be non-null; a null throws before refresh is called.
		Intrinsics.checkNotNullParameter(latitude, "lat");
		Intrinsics.checkNotNullParameter(longitude, "lng");

		ChatFragment.getViewModelOf(holder.fragment).refresh(latitude, longitude);
		return Unit.INSTANCE;
	}
}
