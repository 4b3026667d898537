/*
 * Takes a PermissionUtils ShouldRequest object as its one argument and decides what happens to a
 * location request. When built with shouldRequest true, it either lets requestFilter handle the
 * request or passes the request, with the stored context and tag, to
 * LocationFetcher.instance.fetch. When shouldRequest is false, it ignores the request and reports
 * the location captured at construction to onLocationFound. Every path returns Unit.INSTANCE.
 */
package d.a.a.location;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationResultHandler extends Lambda implements Function1 {
    public final /* synthetic */ Context $context;
    public final /* synthetic */ Function1 $onLocationFound;
    public final /* synthetic */ Function1 $requestFilter;
    public final /* synthetic */ boolean $shouldRequest;
    public final /* synthetic */ String $tag;
    public final /* synthetic */ Location location;

    public LocationResultHandler(Location location, boolean shouldRequest, Function1 onLocationFound, boolean unusedFlag, boolean otherUnusedFlag, Function1 requestFilter, Context context, String tag) {
        super(1);
        this.location = location;
        this.$shouldRequest = shouldRequest;
        this.$onLocationFound = onLocationFound;
        this.$requestFilter = requestFilter;
        this.$context = context;
        this.$tag = tag;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest request = (com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest) obj;
        if (this.$shouldRequest) {
            Log.i("EasyLocation", "shouldRequest?");
            Function1 filter = this.$requestFilter;
            // fetch runs when requestFilter is null or returns null; a filter that returns Unit
            // handles the request itself, and no fetch is made.
            Unit unit = filter != null ? (Unit) filter.invoke(request) : null;
            if (unit == null) {
                LocationFetcher.instance.fetch(this.$context, this.$tag, request);
            }
        } else {
            this.$onLocationFound.invoke(this.location);
        }
        return Unit.INSTANCE;
    }
}
