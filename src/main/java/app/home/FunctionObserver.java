/*
 * LiveData observer that passes each new value to the wrapped function; if the function returns
 * null, the not-null check fails.
 */
package app.home;

public final class FunctionObserver implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 block;

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(block.invoke(obj), "invoke(...)");
    }

    public FunctionObserver(kotlin.jvm.functions.Function1 function1) {
        this.block = function1;
    }
}
