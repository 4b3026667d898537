package app.chat.session4;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

/**
 * Click action for an info card message: the message goes to the controller's
 * onMessageSelectAction.
 */
public final class InfoCardClick extends h0.t.d.l implements h0.t.c.a {
    public final ChatMessageController this$0;
    public final EMessage $message;

    public InfoCardClick(Session.Chat2CT_InfoCard infoCard, ChatMessageController chatMessageController, EMessage eMessage) {
        super(0);
        this.this$0 = chatMessageController;
        this.$message = eMessage;
    }

    @Override
    public Object b() {
        h0.t.c.p cVar = this.this$0.onMessageSelectAction;
        // The handler is optional; when it is unset the click does nothing.
        if (cVar != null) {
            h0.m invoke = (h0.m) cVar.y(this.this$0.getContext(), this.$message);
        }
        return h0.m.a;
    }
}
