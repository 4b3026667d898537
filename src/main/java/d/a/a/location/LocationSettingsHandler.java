/*
 * Zero-argument callback for the case where location is switched off. It logs and then passes the
 * Location captured at construction to onGpsOff, returning Unit.
 */
package d.a.a.location;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationSettingsHandler extends Lambda implements Function0 {
    public final /* synthetic */ Function1 $onGpsOff;
    public final /* synthetic */ Location location;

    public LocationSettingsHandler(Location location, boolean shouldRequest, Function1 onGpsOff, boolean unusedFlag, boolean otherUnusedFlag, Function1 requestFilter, Context context, String tag) {
        super(0);
        this.location = location;
        this.$onGpsOff = onGpsOff;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Log.i("EasyLocation", "Please turn on you location");
        // The Location passed on is the one captured at construction, not a new fix.
        this.$onGpsOff.invoke(this.location);
        return Unit.INSTANCE;
    }
}
