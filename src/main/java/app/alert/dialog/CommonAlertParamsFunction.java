/*
 * A one-argument function that writes the alert info and the image-overlay flag into a map it is
 * given, under the keys "alertInfo" and "image_overlay". invoke hands the work to invoke2 and
 * returns Unit.
 */
package app.alert.dialog;

import com.garrerix.android.features.alert.CommonAlertInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommonAlertParamsFunction extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
    public final CommonAlertInfo alertInfo;
    public final boolean imageOverlay;

    @Override
    public Unit invoke(Map<String, Object> map) {
        invoke2(map);
        return Unit.INSTANCE;
    }

    public final void invoke2(Map<String, Object> map) {
        // A null map is rejected before anything is written.
        Intrinsics.checkNotNullParameter(map, "$receiver");
        map.put("alertInfo", this.alertInfo);
        // Map.put replaces any value already stored under either key.
        map.put("image_overlay", Boolean.valueOf(this.imageOverlay));
    }

    public CommonAlertParamsFunction(CommonAlertInfo commonAlertInfo, boolean imageOverlay) {
        super(1);
        this.alertInfo = commonAlertInfo;
        this.imageOverlay = imageOverlay;
    }
}
