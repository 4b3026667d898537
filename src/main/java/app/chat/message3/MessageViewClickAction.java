/*
 * View callback that forwards the clicked view and the captured chat message to the builder's
 * onViewClick and returns Unit. Unlike the context-based actions, it passes the view itself. A
 * null onViewClick skips the call, and a null view throws only when a handler is set.
 */
package app.chat.message3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class MessageViewClickAction extends Lambda implements Function1<View, Unit> {
    public final MessageModelBuilder this$0;
    public final Conversation.ChatMessage $message$inlined;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        Function2<View, Conversation.ChatMessage, Unit> function2 = this.this$0.onViewClick;
        if (function2 != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Unit unit = function2.invoke(view, this.$message$inlined);
        }
        return Unit.INSTANCE;
    }

    public MessageViewClickAction(boolean z, MessageModelBuilder messageModelBuilder, Conversation.ChatMessage chatMessage) {
        super(1);
        this.this$0 = messageModelBuilder;
        this.$message$inlined = chatMessage;
    }
}
