/*
 * Suspend lambda that reads the "url" query parameter from the Uri held in a shared ObjectRef and
 * returns it as the coroutine result. create builds a new instance bound to a fresh completion but
 * keeps the same ObjectRef. invoke runs the same body directly rather than going through
 * invokeSuspend. Both paths read ref.element at the moment they run, so the owner of the ref must
 * store a Uri there first. Any Throwable raised on the way is rethrown as the same object through
 * sneakyThrow.
 */
package app.common;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import android.net.Uri;


import java.net.URLDecoder;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.Charsets;

@DebugMetadata(c = "com.garrerix.android.core.RouterNavUtilsKt$dealHardenUrl$routePath$1", f = "RouterNavUtils.kt", l = {}, m = "invokeSuspend")
public final class DecodeUrlRoutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Shared, mutable holder: element is cast to Uri only when the body runs, so a non-Uri value
    // fails there with ClassCastException.
    public final ObjectRef uriRef;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ChatUtilsKt.throwOnFailure(obj);
            // If "url" is absent, getQueryParameter returns null and requireNonNull throws. The
            // exception reaches the caller rather than yielding a null result.
            return Objects.requireNonNull(((Uri) this.uriRef.element).getQueryParameter("url"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            Continuation continuation2 = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation2, "completion");
            ObjectRef ref = this.uriRef;
            continuation2.getContext();
            // Unit stands in for the resume value that invokeSuspend would receive, so this path
            // reads the Uri right away with no prior result to check.
            ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
            return Objects.requireNonNull(((Uri) ref.element).getQueryParameter("url"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DecodeUrlRoutine(ObjectRef ref, Continuation continuation) {
        // Arity 2 matches Function2. invoke ignores its first argument and takes the completion
        // continuation as its second.
        super(2, continuation);
        this.uriRef = ref;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // The copy shares uriRef instead of holding its own Uri, so a later change to ref.element
        // is seen by every instance.
        return (Continuation<Unit>) (Continuation) new DecodeUrlRoutine(this.uriRef, continuation);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so it never throws ClassCastException and
        // the original Throwable propagates. The RuntimeException return type only lets callers
        // write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
