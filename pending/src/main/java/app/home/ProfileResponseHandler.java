package app.home;

import com.garrerix.android.features.home.MainActivity;
import com.garrerix.android.features.me.TitanProfileResp;

/**
 * Each profile response goes straight to the activity's connection view model. Nothing is filtered
 * here, so null passes through too.
 */
public final class ProfileResponseHandler extends h0.t.d.l implements h0.t.c.l {
    public final MainActivity activity;

    @Override
    public Object i(Object o) {
        TitanProfileResp resp = (TitanProfileResp) o;
        this.activity.getConnectionVm().j(resp);
        return h0.m.a;
    }

    public ProfileResponseHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
