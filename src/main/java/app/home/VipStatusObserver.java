/*
 * Observer of a Boolean VIP flag that logs every value at error level under the VIP tag, and
 * requires the activity's chat view model to exist when the flag is true.
 */
package app.home;

import android.util.Log;

import com.garrerix.android.features.home.MainActivity;

public final class VipStatusObserver<T> implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public VipStatusObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean b = (Boolean) obj;
        Log.e("VIP", "vip = " + b);
        // A null value fails this not-null check only after it has already been logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(b, "it");
        if (b && this.activity.getChatVm() == null) {
            throw null;
        }
    }
}
