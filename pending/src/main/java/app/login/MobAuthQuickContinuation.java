/*
 * Continuation object that re-enters AppUtils.mobAuth when it is resumed. invokeSuspend stores the
 * resumed value in result, sets the top bit of labelState, and calls mobAuth with a null first
 * argument, zero and this continuation.
 */
package app.login;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MobAuthQuickContinuation extends ContinuationImpl {
    public Object callbackData;
    public int stepIndex;
    public int labelState;

    public MobAuthQuickContinuation(Continuation completion) {
        super(completion);

    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= Integer.MIN_VALUE;
        final Object obj = null;
        Object firstArg = obj;
        int secondArg = 0;
        MobAuthQuickContinuation continuation = this;
        return AppUtils.mobAuth(firstArg, secondArg, continuation);

    }
}
