/*
 * Continuation state for a suspend call that shows a VIP dialog. invokeSuspend stores the resume
 * value in result, sets the sign bit of label and calls AppUtils.showVipDialog again with this
 * object, so the callee can tell from label that it is being resumed.
 */
package app.common;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garrerix.android.core.RouterNavUtilsKt", f = "RouterNavUtils.kt", l = {186}, m = "doMatchNotEnoughCharge")
public final class MatchNotEnoughChargeState extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;

    public MatchNotEnoughChargeState(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return AppUtils.showVipDialog(null, null, this);
    }
}
