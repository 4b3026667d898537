/*
 * Stateless view callback that ignores its argument and returns Unit; the single INSTANCE can be
 * shared.
 */
package app.chat.message3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpViewAction extends Lambda implements Function1<View, Unit> {
    public static final NoOpViewAction INSTANCE = new NoOpViewAction();

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        return Unit.INSTANCE;
    }

    public NoOpViewAction() {
        super(1);
    }
}
