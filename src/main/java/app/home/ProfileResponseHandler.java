/*
 * Callback that hands each profile response to the activity's connection view model through
 * applyProfile and returns Unit. The response goes through as it is, so a null response reaches
 * applyProfile.
 */
package app.home;

import com.garrerix.android.features.home.MainActivity;
import com.garrerix.android.features.me.TitanProfileResp;

public final class ProfileResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;

    @Override
    public Object invoke(Object o) {
        TitanProfileResp resp = (TitanProfileResp) o;
        this.activity.getConnectionVm().applyProfile(resp);
        return kotlin.Unit.INSTANCE;
    }

    public ProfileResponseHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
