package app.chat.session4;

import android.view.View;

import app.message.util.ChatUtilsKt;

import pub.fury.im.domain.entity.EMessage;

/**
 * A tap passes the message's sender user to onSenderClick, not the message itself. The tapped view
 * is not used.
 */
public final class MessageActionClick extends h0.t.d.l implements h0.t.c.l {
    public final ChatMessageController this$0;
    public final EMessage $message;

    public MessageActionClick(boolean z2, ChatMessageController chatMessageController, EMessage eMessage) {
        super(1);
        this.this$0 = chatMessageController;
        this.$message = eMessage;
    }

    @Override
    public Object i(Object obj) {
        View view = (View) obj;
        h0.t.c.p cVar = this.this$0.onSenderClick;
        if (cVar != null) {
            h0.m invoke = (h0.m) cVar.y(this.this$0.getContext(), ChatUtilsKt.getMessageSendUser(this.$message));
        }
        return h0.m.a;
    }
}
