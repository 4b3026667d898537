/*
 * Contract for the object that manages a fragment back stack. It reports the stack's size and
 * current fragment, clears or pops it, and resolves, creates, shows and restores fragments for
 * Route entries. restoreFragments takes fragment–route pairs together with an action over a
 * FragmentTransaction, a fragment and its route.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface NavigationController {
    boolean isEmpty();

    int getBackStackSize();

    void clearStack();

    ClassLoader getClassLoader();

    Fragment getCurrentFragment();

    boolean popBackStack(String name, int flags, boolean inclusive);

    <T extends Fragment> T resolveFragment(Route<T> route);

    <T extends Fragment> T createFragment(Route<T> route);

    <T extends Fragment> void showFragment(T fragment, Route<T> route, Runnable onShown);

    void restoreFragments(List<? extends Pair<? extends Fragment, ? extends Route<Fragment>>> entries,
            Function3<? super FragmentTransaction, ? super Fragment, ? super Route<Fragment>, Unit> action);
}
