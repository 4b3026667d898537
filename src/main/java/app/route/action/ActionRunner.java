/*
 * Function0 that runs the NavAction stored in an ActionTask and returns Unit, so the action can be
 * passed where a Kotlin lambda is expected.
 */
package app.route.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionRunner extends Lambda implements Function0 {
    public final ActionTask task;

    public ActionRunner(ActionTask task) {
        super(0);
        this.task = task;
    }

    @Override
    public Object invoke() {
        NavAction action = task.action;
        // The action is passed as its own self argument, because subclasses such as PopAllAction
        // cast self to read their fields.
        action.execute(action);
        return Unit.INSTANCE;
    }

}
