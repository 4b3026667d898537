package app.home;

import android.util.Log;

import com.garrerix.android.features.home.MainActivity;

public final class VipStatusObserver<T> implements b0.p.z {
    public final MainActivity activity;

    public VipStatusObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        // Every value is logged first, so a null value still reaches the log.
        Boolean b = (Boolean) obj;
        Log.e("VIP", "vip = " + b);
        h0.t.d.k.d(b, "it");
        if (b && this.activity.getChatVm() == null) {
            throw null;
        }
    }
}
