/*
 * Continuation for a suspending AppUtils.handleRoute call. When resumed, it stores the result,
 * sets the sign bit of label, and calls handleRoute again with itself and three null arguments.
 */
package app.common;

import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* compiled from: RouterNavUtils.kt */
public final class TryNavToOr404Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;

    public TryNavToOr404Continuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed continuation
        this.label |= 0x80000000;
        return AppUtils.handleRoute(null, null, null, this);
    }
}
