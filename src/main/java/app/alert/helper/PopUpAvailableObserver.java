/*
 * A shared lifecycle Observer that asks RealTimePopUpController to show pending pop-ups each time
 * the observed value turns true. A false value does nothing.
 */
package app.alert.helper;

import com.garrerix.android.features.alert.helper.RealTimePopUpController;

import kotlin.jvm.internal.Intrinsics;

public final class PopUpAvailableObserver<T> implements androidx.lifecycle.Observer {

    public static final PopUpAvailableObserver INSTANCE = new PopUpAvailableObserver<>();

    @Override
    public void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        // A null emission fails this check and throws, so the observed source must emit only true
        // or false.
        Intrinsics.checkNotNullExpressionValue(bool, "available");
        if (bool.booleanValue()) {
            RealTimePopUpController.INSTANCE.showPending();
        }
    }
}
