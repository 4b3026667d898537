/*
 * No-op View callback that ignores its argument and returns Unit; callers share the single static
 * instance.
 */
package app.chat.session4;

import android.view.View;

public final class EmptyViewAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyViewAction instance = new EmptyViewAction();

    public EmptyViewAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        return kotlin.Unit.INSTANCE;
    }
}
