/*
 * Continuation object that carries checkUserInfoState's saved state between suspensions; resuming
 * it hands control back to AppUtils.handleProfile.
 */
package app.home;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.home.UtilsKt", f = "Utils.kt", m = "checkUserInfoState", l = {529, 532, 534, 538, 543, 545, 550})
public final class CheckUserInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object firstArg;
    public Object secondArg;

    public CheckUserInfoContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, so handleProfile works from the stored
        // label and fields rather than the null arguments.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.handleProfile(null, null, null, this);
    }
}
