/*
 * Two-argument callback for a denied location permission. It takes two lists of strings, requires
 * both to be non-null, logs, and then reports the Location captured at construction to
 * onPermissionDenied, returning Unit.
 */
package d.a.a.location;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionDeniedHandler extends Lambda implements Function2 {
    public final /* synthetic */ Function1 $onPermissionDenied;
    public final /* synthetic */ Location location;

    public PermissionDeniedHandler(Location location, boolean shouldRequest, Function1 onPermissionDenied, boolean unusedFlag, boolean otherUnusedFlag, Function1 requestFilter, Context context, String tag) {
        super(2);
        this.location = location;
        this.$onPermissionDenied = onPermissionDenied;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object first, Object second) {
        // The casts are unchecked: an argument that is not a List throws ClassCastException.
        List<String> df = (List) first;
        List<String> d = (List) second;
        // A null list throws here, before the log line and before onPermissionDenied runs.
        Intrinsics.checkNotNullParameter(df, "df");
        Intrinsics.checkNotNullParameter(d, "d");
        Log.i("EasyLocation", "Location permission denied!");
        this.$onPermissionDenied.invoke(this.location);
        return Unit.INSTANCE;
    }
}
