/*
 * Adapts a Kotlin coroutine Continuation to the Callback interface, so a value delivered through
 * accept resumes the suspended coroutine.
 */
package app.navigation;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ContinuationCallback<T> implements Callback<T> {
    public final Continuation<T> continuation;

    @Override
    public void accept(T t) {
        this.continuation.resumeWith(t);
    }

    @SuppressWarnings("unchecked")
    public ContinuationCallback(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // The unchecked cast turns the consumer-typed continuation into Continuation<T> so that
        // accept can hand it a T directly.
        this.continuation = (Continuation<T>) continuation;
    }
}
