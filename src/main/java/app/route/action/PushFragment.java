/*
 * Function3 that records a fragment as the navigator's current page and appends its route entry to
 * the route stack, both under the route stack's lock.
 */
package app.route.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.navigation.Route;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushFragment extends Lambda implements Function3 {

    public final NavigationController navigator;

    public PushFragment(NavigationController navigator) {
        super(3);
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Typed bridge; arguments of the wrong type fail with ClassCastException.
        invoke((FragmentManager) p1, (Fragment) p2, (Route<?>) p3);
        return Unit.INSTANCE;
    }

    public final void invoke(FragmentManager fm, Fragment page, Route<?> stack) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(stack, "stack");
        // Both writes happen under one lock. FragmentRunnable takes the same lock, so it sees the
        // current fragment and the stack's last entry change together.
        synchronized (this.navigator.routeStack) {
            this.navigator.currentFragment = page;
            this.navigator.routeStack.addLast(stack);
        }
    }
}
