/*
 * Holds a suspended getPopUps call's state. On resume, invokeSuspend stores the result, flags the
 * label and calls AppUtils.getPopUpList again with this object.
 */
package app.alert.helper;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garrerix.android.features.alert.helper.PopUpsApiKt", f = "PopUpsApi.kt", l = 44, m = "getPopUps")
public final class GetPopUpsContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public GetPopUpsContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks that the call is being re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.getPopUpList(this);
    }
}
