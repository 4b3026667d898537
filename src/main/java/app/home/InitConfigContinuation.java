/*
 * Continuation that holds the state of the suspending loadGlobalConfig across suspensions. Its
 * fields keep intermediate values, and each resume calls loadGlobalConfig again with this same
 * object.
 */
package app.home;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.home.UtilsKt", f = "Utils.kt", l = {442, 444}, m = "initConfig")
public final class InitConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    // The value the continuation was last resumed with, which loadGlobalConfig reads when it
    // continues.
    public Object result;
    public int label;
    public int retryCount;

    public Object config;
    public int stepIndex;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resume, so loadGlobalConfig carries on from the
        // saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.loadGlobalConfig(this);
    }

    public InitConfigContinuation(Continuation completion) {
        super(completion);
    }
}
