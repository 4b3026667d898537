/*
 * Adapts a Kotlin one-argument function to the Callback interface: each accepted value is passed
 * to the function, and its Unit result is dropped.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueCallbackWrapper<T> implements Callback<T> {
    public final Function1<T, Unit> callback;

    @Override
    public void accept(T t) {
        this.callback.invoke(t);
    }

    @SuppressWarnings("unchecked")
    public ValueCallbackWrapper(Function1<? super T, Unit> valueCallback) {
        Intrinsics.checkNotNullParameter(valueCallback, "valueCallback");
        // The unchecked cast narrows the consumer-typed function so that accept can pass it a T.
        this.callback = (Function1<T, Unit>) valueCallback;
    }
}
