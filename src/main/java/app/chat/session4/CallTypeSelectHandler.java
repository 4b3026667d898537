/*
 * Receives the Boolean answer of the call type selection and starts the matching call on the
 * owning Chat2SessionPage. It reaches that page through the coroutine and its listener, and takes
 * the context from the stored button.
 */
package app.chat.session4;

import android.content.Context;
import android.widget.Button;

public final class CallTypeSelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Button button;
    public final CallFabCoroutine outer;

    public CallTypeSelectHandler(Button button, CallFabCoroutine callFabCoroutine) {
        super(1);
        this.button = button;
        this.outer = callFabCoroutine;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null answer starts no call at all and just returns Unit.
        if (bool != null) {
            // TRUE leads to onVideoClick; FALSE, the only other non-null value, leads to
            // onCallClick.
            if (kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE)) {
                Chat2SessionPage chat2SessionPage = this.outer.this$0.owner;
                Context context = this.button.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                chat2SessionPage.onVideoClick(context);
            } else {
                Chat2SessionPage chat2SessionPage2 = this.outer.this$0.owner;
                Context context2 = this.button.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
                chat2SessionPage2.onCallClick(context2);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
