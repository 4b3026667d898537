/*
 * Holds a suspended setPopUpsDisplayed call's state between resumes. popUps, index and count are
 * kept here across its suspension points. On resume, invokeSuspend stores the result and calls
 * AppUtils.reportPopUpsShown again with this object.
 */
package app.alert.helper;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garrerix.android.features.alert.helper.PopUpsApiKt", f = "PopUpsApi.kt", l = {59, 63}, m = "setPopUpsDisplayed")
public final class SetPopUpsDisplayedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object popUps;
    public int index;
    public int count;

    public SetPopUpsDisplayedContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit tells the callee it is being re-entered rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.reportPopUpsShown(null, this);
    }
}
