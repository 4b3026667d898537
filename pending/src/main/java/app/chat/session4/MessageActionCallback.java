package app.chat.session4;

import pub.fury.im.domain.entity.EMessage;

/**
 * Generic message action: the message goes to onMessageAction with the controller's context. It
 * does nothing when no handler is set.
 */
public final class MessageActionCallback extends h0.t.d.l implements h0.t.c.a {
    public final ChatMessageController this$0;
    public final EMessage $message;

    public MessageActionCallback(boolean z2, ChatMessageController chatMessageController, EMessage eMessage) {
        super(0);
        this.this$0 = chatMessageController;
        this.$message = eMessage;
    }

    @Override
    public Object b() {
        h0.t.c.p cVar = this.this$0.onMessageAction;
        if (cVar != null) {
            h0.m invoke = (h0.m) cVar.y(this.this$0.getContext(), this.$message);
        }
        return h0.m.a;
    }
}
