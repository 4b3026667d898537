/*
 * Runnable that passes a fragment to a callback while holding the lock on the navigator's route
 * stack.
 */
package app.route.action;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final class FragmentRunnable implements Runnable {
    public final NavigationController navigator;
    public final Function1 callback;
    public final Fragment fragment;

    public FragmentRunnable(NavigationController navigator, Function1 function1, Fragment fragment) {
        this.navigator = navigator;
        this.callback = function1;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // This is the same monitor PushFragment holds while it sets currentFragment and appends to
        // routeStack, so the callback never runs between those two writes.
        synchronized (this.navigator.routeStack) {
            this.callback.invoke(this.fragment);
        }
    }
}
