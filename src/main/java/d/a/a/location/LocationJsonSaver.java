/*
 * Function1 that records each non-null Location as JSON and then always forwards the Location to
 * onLocationResult, null included. The JSON holds lat, lng and provider, for example
 * {"lat":31.2,"lng":121.5,"provider":"gps"}, and is stored under "last_location_json" in
 * ChatStorage's preferences. Any throwable from saving or from the callback is rethrown unchanged
 * through sneakyThrow.
 */
package d.a.a.location;

import android.content.Context;
import android.location.Location;

import org.json.JSONObject;

import app.session.chat.ChatStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationJsonSaver extends Lambda implements Function1 {
    public final /* synthetic */ Function1 $onLocationResult;

    public LocationJsonSaver(boolean shouldRequest, Function1 onLocationResult, boolean unusedFlag, boolean otherUnusedFlag, Function1 requestFilter, Context context, String tag) {
        super(1);
        this.$onLocationResult = onLocationResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        try {
            String json;
            Location location = (Location) obj;
            LocationFetcher locationFetcher = LocationFetcher.instance;
            if (location != null) {
                Intrinsics.checkNotNullParameter(location, "location");
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                String provider = location.getProvider();
                // A null provider throws here, so nothing is saved and onLocationResult is not
                // called.
                Intrinsics.checkNotNullExpressionValue(provider, "location.provider");
                Intrinsics.checkNotNullParameter(provider, "provider");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lat", latitude);
                jsonObject.put("lng", longitude);
                jsonObject.put("provider", provider);
                json = jsonObject.toString();
                Intrinsics.checkNotNullExpressionValue(json, "JSONObject().apply {\n   …vider)\n      }.toString()");
                ChatStorage chatStorage = ChatStorage.INSTANCE;
                // Each save overwrites the previous entry, so only the latest location is kept.
                ChatStorage.getPreferences().putString("last_location_json", json);
            }
            // Runs after the save, so the callback can already read the stored JSON.
            this.$onLocationResult.invoke(location);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword only satisfies the compiler that this
            // path does not return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
