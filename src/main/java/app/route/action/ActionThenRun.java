/*
 * Function0 that executes a NavAction and then invokes a follow-up callback, returning Unit.
 */
package app.route.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionThenRun extends Lambda implements Function0 {

    public final NavAction action;
    public final Function0 callback;

    public ActionThenRun(NavAction action, Function0 callback) {
        super(0);
        this.action = action;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        NavAction action = this.action;
        action.execute(action);
        // Runs only after execute returns normally; if execute throws, the callback is skipped.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
