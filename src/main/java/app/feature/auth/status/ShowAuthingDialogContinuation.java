/*
 * Continuation object for the suspending AppUtils.showAuthingDialog. On resumption it keeps the
 * value it was resumed with and calls showAuthingDialog again, passing itself as the continuation.
 */
package app.feature.auth.status;

import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garrerix.android.features.me.setting.auth.UtilsKt", f = "utils.kt", l = {118, 121}, m = "showAuthingDialog")
public final class ShowAuthingDialogContinuation extends ContinuationImpl {
    
    public Object result;
    public int flags;
    public Object context;
    public Object message;
    
    public ShowAuthingDialogContinuation(final Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of flags before calling back in. The context and message arguments are
        // passed as null.
        this.flags |= Integer.MIN_VALUE;
        return AppUtils.showAuthingDialog(null, null, this);
    }
}
