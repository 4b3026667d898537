/*
 * Forwards a long press on a red-packet row to the owner's onItemLongClick when one is set.
 */
package app.chat.message.item;

import android.view.View;

public final class RedPacketLongClickListener implements View.OnLongClickListener {
    public final TtuiRedPacket owner;

    @Override
    public final boolean onLongClick(View it) {
        kotlin.jvm.functions.Function1 $this$apply = this.owner.onItemLongClick;
        if ($this$apply != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
            Boolean result = (Boolean) ($this$apply.invoke(it));
        }
        // Returning true consumes the press in every case, so no click fires after it.
        return true;
    }

    public RedPacketLongClickListener(TtuiRedPacket owner) {
        this.owner = owner;
    }
}
