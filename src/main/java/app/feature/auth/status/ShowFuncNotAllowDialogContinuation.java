/*
 * Continuation object whose invokeSuspend resumes AppUtils.showLevelDialog. It stores the value
 * the coroutine was resumed with and calls showLevelDialog again, passing itself as the
 * continuation.
 */
package app.feature.auth.status;

import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garrerix.android.features.me.setting.auth.UtilsKt", f = "utils.kt", l = {158, 161}, m = "showFuncNotAllowDialog")
public final class ShowFuncNotAllowDialogContinuation extends ContinuationImpl {
    
    public Object result;
    public int flags;
    public Object context;
    public Object message;
    
    public ShowFuncNotAllowDialogContinuation(final Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of flags before calling back in. The other arguments are null and zero.
        this.flags |= Integer.MIN_VALUE;
        return AppUtils.showLevelDialog(null, null, 0, this);
    }
}
