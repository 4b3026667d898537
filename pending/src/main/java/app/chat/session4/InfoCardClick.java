/*
 * A no-argument callback tied to one message. When invoked, it passes the controller's context and
 * that message to the controller's onMessageSelectAction handler. It does nothing if no handler is
 * set, and it returns Unit either way.
 */
package app.chat.session4;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

public final class InfoCardClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ChatMessageController this$0;
    public final EMessage $message;

    public InfoCardClick(Session.Chat2CT_InfoCard infoCard, ChatMessageController chatMessageController, EMessage eMessage) {
        super(0);
        this.this$0 = chatMessageController;
        this.$message = eMessage;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function2 cVar = this.this$0.onMessageSelectAction;
        if (cVar != null) {
            kotlin.Unit invoke = (kotlin.Unit) cVar.invoke(this.this$0.getContext(), this.$message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
