/*
 * Click handler for a gift-request row. On each click it reads the model's current onClickCallback
 * and runs it, and it does nothing when that callback is null.
 */
package app.chat.message.item;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftRequestClickListener implements View.OnClickListener {
    public final GiftRequestBaseModel this$0;

    public GiftRequestClickListener(GiftRequestBaseModel giftRequestBaseModel) {
        this.this$0 = giftRequestBaseModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0<Unit> onClickCallback = this.this$0.onClickCallback;
        if (onClickCallback != null) {
            Unit unit = onClickCallback.invoke();
        }
    }
}
