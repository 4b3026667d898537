package app.home;

import app.util.AppUtils;

import h0.q.d_2;

/**
 * Continuation state for checkUserInfoState. label records where to resume, and firstArg and
 * secondArg hold values kept across suspensions.
 */
@h0.q.k.a.e_2(c = "com.garrerix.android.features.home.UtilsKt", f = "Utils.kt", m = "checkUserInfoState", l = {529, 532, 534, 538, 543, 545, 550})
public final class CheckUserInfoContinuation extends h0.q.k.a.c {
    public Object result;
    public int label;
    public Object firstArg;
    public Object secondArg;

    public CheckUserInfoContinuation(d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption. checkUserInfoState then reuses this
        // object and takes its state from the fields, which is why the nulls are passed.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.loginFlow(null, null, null, this);
    }
}
