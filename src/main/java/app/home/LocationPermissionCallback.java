/*
 * Zero-argument callback for the LocationPermissionDialog held in owner, where index picks the
 * outcome it handles. Index 0 logs success, asks PlaygroundUtils to request the location, and
 * dismisses the dialog. Index 1 logs failure and dismisses the dialog. The dialog builds one of
 * each and gives index 0 first and index 1 second to its permission helper.
 */
package app.home;

import android.content.Context;
import android.util.Log;

import app.debug.DebugFlags;
import app.util.AppUtils;

public final class LocationPermissionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    /**
     * Held as Object and cast to LocationPermissionDialog at each use.
     */
    public final Object owner;

    @Override
    public final Object invoke() {
        int selected = this.index;
        if (selected != 0) {
            if (selected != 1) {
                throw null;
            }
            String logTag = AppUtils.getLogTag((LocationPermissionDialog) this.owner);
            // Logging depends on DebugFlags.callLog, but the dismissal below runs either way.
            if (DebugFlags.callLog) {
                Log.w(logTag, "get location permission not ok".toString());
            }
            ((LocationPermissionDialog) this.owner).dismissDialog();
            return kotlin.Unit.INSTANCE;
        }
        String logTag = AppUtils.getLogTag((LocationPermissionDialog) this.owner);
        if (DebugFlags.callLog) {
            Log.w(logTag, "get location permission ok".toString());
        }

        PlaygroundUtils playground = PlaygroundUtils.instance;
        // requireContext throws when the dialog is no longer attached, and then the location
        // request and the dismissal are both skipped.
        Context context = ((LocationPermissionDialog) this.owner).requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        playground.requestLocation(context);
        ((LocationPermissionDialog) this.owner).dismissDialog();
        return kotlin.Unit.INSTANCE;
    }

    public LocationPermissionCallback(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }
}
