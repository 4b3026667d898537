/*
 * Holds a suspended showCommonAlert call's state between resumes: its result, its label and the
 * saved alertInfo and callback. When resumed, invokeSuspend stores the result and calls
 * AppUtils.showCommonAlert again with this object.
 */
package app.alert.dialog;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garrerix.android.features.alert.CommonAlertDialogKt", f = "CommonAlertDialog.kt", l = 30, m = "showCommonAlertDialog")
public final class ShowCommonAlertDialogContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object alertInfo;
    public Object callback;

    public ShowCommonAlertDialogContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit tells the callee it is being re-entered with this continuation
        // rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.showCommonAlert(null, null, null, false, this);
    }
}
