/*
 * Creates a new ActivityNavigator over the stored context each time createNavigator is called; the
 * context itself is fixed at construction.
 */
package app.vip.navigation;

import app.navigation.base.AppContext;
import base.nav.Navigator;
import base.nav.NavigatorFactory;

public final class ActivityNavigatorFactory implements NavigatorFactory {
    public final AppContext activity;

    public ActivityNavigatorFactory(AppContext activity) {
        this.activity = activity;
    }

    @Override
    public Navigator createNavigator() {
        return new ActivityNavigator(activity);
    }
}
