/*
 * Creates a new H5Pay navigator each time createNavigator is called, passing the stored main
 * activity together with whatever that activity's getSessionVm returns at that moment.
 */
package app.vip.navigation;

import com.garrerix.android.features.home.MainActivity;

import base.nav.Navigator;
import base.nav.NavigatorFactory;

public final class MainNavigatorFactory implements NavigatorFactory {
    public final MainActivity activity;

    public MainNavigatorFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Navigator createNavigator() {
        return new H5Pay(activity, activity.getSessionVm());
    }
}
