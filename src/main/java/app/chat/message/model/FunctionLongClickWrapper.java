/*
 * Adapts a Kotlin one-argument function to Android's long-click listener; it calls the function
 * with the view and returns its Boolean result, which must not be null.
 */
package app.chat.message.model;

import android.view.View;

public final class FunctionLongClickWrapper implements View.OnLongClickListener {
    public final kotlin.jvm.functions.Function1 callback;

    public FunctionLongClickWrapper(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        Object invoke = this.callback.invoke(view);
        return (Boolean) invoke;
    }
}
