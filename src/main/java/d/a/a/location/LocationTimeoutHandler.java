/*
 * Zero-argument callback run when getting a location times out. It logs and then passes the
 * Location captured at construction to onTimeout, returning Unit.
 */
package d.a.a.location;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationTimeoutHandler extends Lambda implements Function0 {
    public final /* synthetic */ Function1 $onTimeout;
    public final /* synthetic */ Location location;

    public LocationTimeoutHandler(Location location, boolean shouldRequest, Function1 onTimeout, boolean unusedFlag, boolean otherUnusedFlag, Function1 requestFilter, Context context, String tag) {
        super(0);
        this.location = location;
        this.$onTimeout = onTimeout;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Log.i("EasyLocation", "Location get time out");
        // The Location passed on is the one captured at construction, not a new fix.
        this.$onTimeout.invoke(this.location);
        return Unit.INSTANCE;
    }
}
