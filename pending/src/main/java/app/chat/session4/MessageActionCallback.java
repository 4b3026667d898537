/*
 * A zero-argument callback tied to one message. Invoking it hands the controller's context and
 * that message to onMessageAction when that handler is set; otherwise it has no effect. It returns
 * Unit in both cases.
 */
package app.chat.session4;

import pub.fury.im.domain.entity.EMessage;

public final class MessageActionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ChatMessageController this$0;
    public final EMessage $message;

    public MessageActionCallback(boolean z2, ChatMessageController chatMessageController, EMessage eMessage) {
        super(0);
        this.this$0 = chatMessageController;
        this.$message = eMessage;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function2 cVar = this.this$0.onMessageAction;
        if (cVar != null) {
            kotlin.Unit invoke = (kotlin.Unit) cVar.invoke(this.this$0.getContext(), this.$message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
