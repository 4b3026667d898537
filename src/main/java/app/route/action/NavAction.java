/*
 * Base of the navigation action hierarchy. Each action implements execute, which receives the
 * action object itself as self, so code holding only a NavAction can run it and subclasses can
 * cast self to read their fields. Four abstract families fix what an action carries: a destination
 * with its route, a pop request with mode and filter, a list of routes, and a context string.
 */
package app.route.action;

import app.navigation.Route;
import app.navigation.StackMode;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavAction {
    public NavAction() {
    }

    /**
     * Callers pass the action itself, as ActionRunner and ActionThenRun do with execute(action).
     */
    public abstract void execute(NavAction self);

    public static abstract class DestinationAction extends NavAction {
        public final String destination;
        public final Route<?> stack;

        public DestinationAction(String destination, Route<?> stack) {
            super();
            Intrinsics.checkNotNullParameter(destination, "destination");
            Intrinsics.checkNotNullParameter(stack, "stack");
            this.destination = destination;
            this.stack = stack;
        }
    }

    public static abstract class PopAction extends NavAction {
        public final StackMode type;
        public final Object value;
        public final boolean inclusive;
        public final Function1<Route<?>, Boolean> test;

        /** Bits of mask replace value, inclusive and test with their defaults. */
        public PopAction(StackMode type, Object value, boolean inclusive, Function1 test, int mask) {
            super();
            if ((mask & 2) != 0) {
                value = null;
            }
            if ((mask & 4) != 0) {
                inclusive = false;
            }
            if ((mask & 8) != 0) {
                test = AlwaysTrueTest.instance;
            }
            // The checks run after the defaults are applied, so a null test is accepted only when
            // bit 8 is set. value may stay null.
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(test, "test");
            this.type = type;
            this.value = value;
            this.inclusive = inclusive;
            this.test = test;
        }
    }

    public static abstract class StacksAction extends NavAction {
        public final List<Route<?>> stacks;

        public StacksAction(List<? extends Route<?>> stacks) {
            super();
            Intrinsics.checkNotNullParameter(stacks, "stacks");
            // The raw cast keeps the caller's list by reference.
            this.stacks = (List) stacks;
        }
    }

    public static abstract class ContextAction extends NavAction {
        public ContextAction(String context) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
        }
    }
}
