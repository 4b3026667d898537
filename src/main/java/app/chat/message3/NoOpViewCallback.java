/*
 * Shared do-nothing view callback that MessageModelBuilder assigns to the image row's image taps;
 * invoking it ignores the view and returns Unit.
 */
package app.chat.message3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpViewCallback extends Lambda implements Function1<Object, Unit> {
    public static final NoOpViewCallback INSTANCE;

    public NoOpViewCallback() {
        super(1);
    }

    static {
        INSTANCE = new NoOpViewCallback();
    }

    @Override
    public Unit invoke(Object view) {
        View it = (View) view;
        return Unit.INSTANCE;
    }
}
