package app.chat.message.item;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "send again" button of a gift row: hands the tap to the model's onSendGiftAgain, read at click time; a null
 * callback is skipped.
 */
public final class SendGiftAgainClickListener implements View.OnClickListener {
    public final GiftSendModel this$0;

    public SendGiftAgainClickListener(GiftSendModel giftSendModel) {
        this.this$0 = giftSendModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0<Unit> onSendGiftAgain = this.this$0.onSendGiftAgain;
        if (onSendGiftAgain != null) {
            onSendGiftAgain.invoke();
        }
    }
}
