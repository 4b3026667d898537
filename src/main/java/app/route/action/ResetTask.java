/*
 * Resets a navigator: empties its fragment stack, clears the busy flag, then calls
 * clearAndNavigate with a no-op completion.
 */
package app.route.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetTask extends Lambda implements Function0 {

    public final NavigationController navigator;

    public ResetTask(NavigationController navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        navigator.fragmentStack.clear();
        // busy is cleared before clearAndNavigate is called, so the flag is already false during
        // that call.
        navigator.busy.set(false);
        navigator.clearAndNavigate("", NoOp.instance);
        return Unit.INSTANCE;
    }
}
