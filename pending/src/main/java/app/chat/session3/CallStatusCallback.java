/*
 * Handles the Boolean outcome of the call-type selection. A null outcome does nothing; TRUE calls
 * ChatSessionPage.attachContextOf and any other value calls refreshContextOf, both with the page
 * reached through the coroutine's click listener and the button's own Context.
 */
package app.chat.session3;

import android.content.Context;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallStatusCallback extends Lambda implements Function1 {

    /**
     * The button whose Context is handed to the page, so the page acts in the context that the
     * button belongs to.
     */
    public final Button button;

    public final CallStatusCoroutine coroutine;

    @Override
    public Object invoke(Object p1) {
        Boolean haveGem = (Boolean) p1;
        if (haveGem != null) {
            ChatSessionPage session;
            // Null has already been excluded and the value is cast to Boolean, so FALSE is the
            // only value that reaches the refresh branch.
            if (!Intrinsics.areEqual(haveGem, Boolean.TRUE)) {
                session = coroutine.listener.session;
                Context context = button.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ChatSessionPage.refreshContextOf(session, context);
            } else {
                session = coroutine.listener.session;
                Context context = button.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ChatSessionPage.attachContextOf(session, context);
            }
        }
        return Unit.INSTANCE;
    }

    public CallStatusCallback(Button button, CallStatusCoroutine coroutine) {

        super(1);
        this.button = button;
        this.coroutine = coroutine;
    }

}
