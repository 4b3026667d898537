/*
 * Carries the state of a suspended dealHardenUrl call. L$0 to L$2 hold its saved locals, label
 * holds the step to resume at, and result receives the value it resumes with.
 */
package app.common;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garrerix.android.core.RouterNavUtilsKt", f = "RouterNavUtils.kt", l = {94, 101, 108, 129, 132}, m = "dealHardenUrl")
public final class DealHardenUrlContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;

    public DealHardenUrlContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // By Kotlin's coroutine convention, setting the sign bit marks the call below as a
        // resumption of this continuation rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return app.util.AppUtils.dealHardenUrl(null, null, null, this);
    }
}
