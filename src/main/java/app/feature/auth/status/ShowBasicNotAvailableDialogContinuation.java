/*
 * Continuation object for the suspending AppUtils.showBasicNotAvailableDialog. On resumption it
 * records the value it was resumed with and calls showBasicNotAvailableDialog again, passing
 * itself as the continuation.
 */
package app.feature.auth.status;

import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.garrerix.android.features.me.setting.auth.UtilsKt", f = "utils.kt", l = {136, 139}, m = "showBasicNotAvailableDialog")
public final class ShowBasicNotAvailableDialogContinuation extends ContinuationImpl {
    
    public Object result;
    public int flags;
    public Object context;
    public Object message;
    
    public ShowBasicNotAvailableDialogContinuation(final Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of flags before calling back in. The two leading arguments are passed
        // as null.
        this.flags |= Integer.MIN_VALUE;
        return AppUtils.showBasicNotAvailableDialog(null, null, this);
    }
}
