/*
 * Shared one-argument callback that ignores the view it receives and returns Unit.
 */
package app.chat.session2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpViewClickListener extends Lambda implements Function1 {
    public static final NoOpViewClickListener INSTANCE = new NoOpViewClickListener();

    public NoOpViewClickListener() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws on an argument that is not a View; null passes.
        View view = (View) value;
        return Unit.INSTANCE;
    }
}
