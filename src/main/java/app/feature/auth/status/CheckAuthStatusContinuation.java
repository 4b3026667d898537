/*
 * Continuation object for the suspending AppUtils.checkAuthStatus. When the coroutine resumes, it
 * stores the value it was resumed with and calls checkAuthStatus again with itself as the
 * continuation.
 */
package app.feature.auth.status;

import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garrerix.android.features.me.setting.auth.UtilsKt", f = "utils.kt", l = {32, 40, 43, 46, 51, 57, 73, 84}, m = "checkAuthStatus")
public final class CheckAuthStatusContinuation extends ContinuationImpl {
    
    public Object result;
    public int flags;
    
    public CheckAuthStatusContinuation(final Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of flags before calling back in. The other arguments of the call are
        // null or zero.
        this.flags |= Integer.MIN_VALUE;
        return AppUtils.checkAuthStatus(null, 0, null, null, this);
    }
}
