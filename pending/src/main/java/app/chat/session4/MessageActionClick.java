/*
 * A click handler for one message that ignores the clicked view. When the controller's
 * onSenderClick handler is set, it calls it with the controller's context and the sending user
 * that ChatUtilsKt.getMessageSendUser derives from the message. It returns Unit whether or not a
 * handler exists.
 */
package app.chat.session4;

import android.view.View;

import app.message.util.ChatUtilsKt;

import pub.fury.im.domain.entity.EMessage;

public final class MessageActionClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatMessageController this$0;
    public final EMessage $message;

    public MessageActionClick(boolean z2, ChatMessageController chatMessageController, EMessage eMessage) {
        super(1);
        this.this$0 = chatMessageController;
        this.$message = eMessage;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        kotlin.jvm.functions.Function2 cVar = this.this$0.onSenderClick;
        if (cVar != null) {
            kotlin.Unit invoke = (kotlin.Unit) cVar.invoke(this.this$0.getContext(), ChatUtilsKt.getMessageSendUser(this.$message));
        }
        return kotlin.Unit.INSTANCE;
    }
}
