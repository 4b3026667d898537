/*
 * Shared two-argument callback that ignores both its view and its flag.
 */
package app.chat.session2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpViewChangeListener extends Lambda implements Function2 {
    public static final NoOpViewChangeListener INSTANCE = new NoOpViewChangeListener();

    public NoOpViewChangeListener() {
        super(2);
    }

    @Override
    public Object invoke(Object viewValue, Object flag) {
        // The flag is still cast and unboxed, so a null or non-Boolean flag throws; the view cast
        // throws only on a wrong type.
        View view = (View) viewValue;
        ((Boolean) flag).booleanValue();
        return Unit.INSTANCE;
    }
}
