package app.chat.message.item;

import android.view.View;

public final class RedPacketLongClickListener implements View.OnLongClickListener {
    public final TtuiRedPacket owner;

    @Override
    public final boolean onLongClick(View it) {
        // Any result from onItemLongClick is ignored. The method always returns true, so the long
        // press is consumed even with no handler set.
        h0.t.c.l $this$apply = this.owner.onItemLongClick;
        if ($this$apply != null) {
            h0.t.d.k.d(it, "it");
            Boolean result = (Boolean) ($this$apply.i(it));
        }
        return true;
    }

    public RedPacketLongClickListener(TtuiRedPacket owner) {
        this.owner = owner;
    }
}
