/*
 * Fixed RouteSpec used where no specific page is configured, for example by NoRouteFoundStack. Its
 * page type is plain Fragment, it takes no arguments, it is not cached, it is kept in the stack
 * and it has no transition. One shared instance is created statically.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class DefaultRouteSpec implements RouteSpec<Fragment> {
    public static final DefaultRouteSpec INSTANCE;

    @Override
    public Class<? extends Fragment> getPageType() {
        return Fragment.class;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Class<?>> getArguments() {
        return MapsKt.emptyMap();
    }

    @Override
    public boolean isUseCache() {
        return false;
    }

    @Override
    public boolean isInStack() {
        return true;
    }

    @Override
    public Transition getTransition() {
        return null;
    }

    static {
        DefaultRouteSpec spec = new DefaultRouteSpec();
        INSTANCE = spec;
    }
}
