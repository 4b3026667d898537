package app.home;

import android.content.Context;
import android.util.Log;

import app.debug.DebugFlags;
import app.util.AppUtils;

/**
 * One class serves both callbacks of LocationPermissionDialog, chosen by index.
 */
public final class LocationPermissionCallback extends h0.t.d.l implements h0.t.c.a {
    public final int index;
    public final Object owner;

    @Override
    public final Object b() {
        int selected = this.index;
        if (selected != 0) {
            if (selected != 1) {
                // Only 0 and 1 are valid. Any other index throws here.
                throw null;
            }
            String logTag = AppUtils.getLogTag((LocationPermissionDialog) this.owner);
            if (DebugFlags.callLog) {
                Log.w(logTag, "get location permission not ok".toString());
            }
            ((LocationPermissionDialog) this.owner).dismissDialog();
            return h0.m.a;
        }
        String logTag = AppUtils.getLogTag((LocationPermissionDialog) this.owner);
        if (DebugFlags.callLog) {
            Log.w(logTag, "get location permission ok".toString());
        }

        PlaygroundUtils playground = PlaygroundUtils.instance;
        Context context = ((LocationPermissionDialog) this.owner).requireContext();
        h0.t.d.k.d(context, "requireContext()");
        // Location is requested before the dialog is dismissed, while requireContext still has a
        // context to return.
        playground.requestLocation(context);
        ((LocationPermissionDialog) this.owner).dismissDialog();
        return h0.m.a;
    }

    public LocationPermissionCallback(int index, Object obj) {
        super(0);
        this.index = index;
        this.owner = obj;
    }
}
