/*
 * Shared Function0 that does nothing and returns Unit. It is used where a callback is required but
 * no follow-up is wanted, as in ResetTask.
 */
package app.route.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOp extends Lambda implements Function0 {

    public static final NoOp instance = new NoOp();

    public NoOp() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
