/*
 * Describes a route's page: its fragment class, cache and stack flags, the expected argument types
 * by key, and an optional transition.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import java.util.Map;

public interface RouteSpec<T extends Fragment> {
    Class<? extends T> getPageType();

    boolean isUseCache();

    boolean isInStack();

    Map<String, Class<?>> getArguments();

    Transition getTransition();
}
