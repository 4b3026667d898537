/*
 * Continuation object for the suspending AppUtils.showLevelNotEnough. On resumption it records the
 * value it was resumed with and calls showLevelNotEnough again, passing itself as the
 * continuation.
 */
package app.feature.auth.status;

import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garrerix.android.features.me.setting.auth.UtilsKt", f = "utils.kt", l = { 96 }, m = "showLevelNotEnoughDialog")
public final class ShowLevelNotEnoughDialogContinuation extends ContinuationImpl {
    
    public Object result;
    public int flags;
    public Object context;
    
    public ShowLevelNotEnoughDialogContinuation(final Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of flags before calling back in. The other arguments are null and zero.
        this.flags |= Integer.MIN_VALUE;
        return AppUtils.showLevelNotEnough(null, null, 0, this);
    }
}
