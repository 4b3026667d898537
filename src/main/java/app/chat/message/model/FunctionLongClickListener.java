/*
 * Adapts a Kotlin function to Android's long-click listener; the Boolean it returns tells Android
 * whether the long press was consumed.
 */
package app.chat.message.model;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionLongClickListener implements View.OnLongClickListener {
    public final Function1<? super View, Boolean> listener;

    @Override
    public final boolean onLongClick(View v) {
        Boolean result = this.listener.invoke(v);
        // A null result fails here with a named message before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        return result;
    }

    public FunctionLongClickListener(Function1<? super View, Boolean> listener) {
        this.listener = listener;
    }
}
