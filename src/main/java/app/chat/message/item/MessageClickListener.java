/*
 * Row click listener that BaseMessageModel installs on every bind; a tap calls the bound model's
 * dispatchItemClick with the holder and view, which forwards to onItemClick when set.
 */
package app.chat.message.item;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {

    public final MessageHolder holder;
    public final BaseMessageModel model;

    @Override
    public final void onClick(View it) {
        BaseMessageModel model = this.model;
        MessageHolder holder = this.holder;
        model.dispatchItemClick(holder, it);
    }

    public MessageClickListener(MessageHolder holder, BaseMessageModel model) {
        this.holder = holder;
        this.model = model;
    }
}
