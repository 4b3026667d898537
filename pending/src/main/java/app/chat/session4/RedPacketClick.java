/*
 * A zero-argument callback bound to one message. It forwards the controller's context and that
 * message to onMessageForwardAction when that handler is set, and otherwise returns Unit without
 * any effect.
 */
package app.chat.session4;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

public final class RedPacketClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ChatMessageController this$0;
    public final EMessage $message;

    public RedPacketClick(Session.Chat2CT_RedPacket packet, boolean z2, ChatMessageController chatMessageController, EMessage eMessage) {
        super(0);
        this.this$0 = chatMessageController;
        this.$message = eMessage;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function2 cVar = this.this$0.onMessageForwardAction;
        if (cVar != null) {
            kotlin.Unit invoke = (kotlin.Unit) cVar.invoke(this.this$0.getContext(), this.$message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
