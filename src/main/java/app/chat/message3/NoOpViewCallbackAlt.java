/*
 * A second shared do-nothing view callback, which MessageModelBuilder assigns to the location
 * row's map taps. Invoking it ignores the view and returns Unit.
 */
package app.chat.message3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpViewCallbackAlt extends Lambda implements Function1<Object, Unit> {
    public static final NoOpViewCallbackAlt INSTANCE;

    public NoOpViewCallbackAlt() {
        super(1);
    }

    static {
        INSTANCE = new NoOpViewCallbackAlt();
    }

    @Override
    public Unit invoke(Object view) {
        View it = (View) view;
        return Unit.INSTANCE;
    }
}
