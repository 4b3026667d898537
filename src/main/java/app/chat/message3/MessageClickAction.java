/*
 * View callback that passes the builder's context and the captured chat message to the builder's
 * onContentClickContext, then returns Unit. The clicked view is ignored. The handler is read at
 * each call, so a later change on the builder takes effect, and a null handler means nothing
 * happens.
 */
package app.chat.message3;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pb.Conversation;

public final class MessageClickAction extends Lambda implements Function1<View, Unit> {
    public final MessageModelBuilder this$0;
    public final Conversation.ChatMessage $message$inlined;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        MessageModelBuilder messageModelBuilder = this.this$0;
        Function2<Context, Conversation.ChatMessage, Unit> function2 = messageModelBuilder.onContentClickContext;
        if (function2 != null) {
            Unit unit = function2.invoke(messageModelBuilder.getContext(), this.$message$inlined);
        }
        return Unit.INSTANCE;
    }

    public MessageClickAction(boolean z, MessageModelBuilder messageModelBuilder, Conversation.ChatMessage chatMessage) {
        super(1);
        this.this$0 = messageModelBuilder;
        this.$message$inlined = chatMessage;
    }
}
