/*
 * Pop action bound to a navigator. execute looks at the first entry of the route stack and pops
 * relative to it, using the mode and inclusive flag stored in the action, then logs POPALL.
 */
package app.route.action;

import app.navigation.Route;
import app.navigation.StackMode;

import kotlin.jvm.internal.Intrinsics;

public final class PopAllAction extends NavAction.PopAction {
    public final NavigationController navigator;

    public PopAllAction(StackMode type, Object value, boolean inclusive, NavigationController navigator) {
        // super receives a null value and a null test; mask 8 swaps the test for AlwaysTrueTest,
        // so the null check passes.
        super(type, null, inclusive, null, 8);
        this.navigator = navigator;
    }

    @Override
    public void execute(NavAction self) {
        Intrinsics.checkNotNullParameter(self, "self");
        NavAction.PopAction action = (NavAction.PopAction) self;
        // peekFirst gives null on an empty stack, and then nothing is popped or logged.
        // PushFragment appends with addLast, so the first entry is the oldest route.
        Route<?> route = navigator.routeStack.peekFirst();
        if (route != null) {
            NavigationController.popWithMode(navigator, route, action.type, action.inclusive);
            navigator.log("POPALL");
        }
    }

}
