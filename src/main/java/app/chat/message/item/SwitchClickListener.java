/*
 * Click handler for the send-status switch button. On each click it reads the model's current
 * onItemClick and calls it with the clicked view, skipping the call when onItemClick is null.
 */
package app.chat.message.item;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    public final SendStatusModel this$0;

    public SwitchClickListener(SendStatusModel sendStatusModel) {
        this.this$0 = sendStatusModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 onItemClick = this.this$0.onItemClick;
        if (onItemClick != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Unit unit = (Unit) onItemClick.invoke(view);
        }
    }
}
