/*
 * Copies user props into the activity's connection view model. Each non-null value is set on its
 * userProps LiveData, and a null is ignored, so the last value stays.
 */
package app.home;

import com.garrerix.android.features.home.MainActivity;

import app.profile.edit.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserProps;

public final class UserPropsConsumer extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public Object invoke(Object p1) {
        UserProps props = (UserProps) p1;
        UserViewModel viewModel = this.activity.getConnectionVm();
        if (props != null) {
            viewModel.userProps.setValue(props);
        }
        return Unit.INSTANCE;
    }

    public UserPropsConsumer(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
