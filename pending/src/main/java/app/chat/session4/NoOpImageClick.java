/*
 * Image-click handler that ignores the view and returns Unit. Image models share its single
 * INSTANCE.
 */
package app.chat.session4;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpImageClick extends Lambda implements Function1<View, Unit> {
    public static final NoOpImageClick INSTANCE = new NoOpImageClick();

    public NoOpImageClick() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        return Unit.INSTANCE;
    }
}
