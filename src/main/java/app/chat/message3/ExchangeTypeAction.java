/*
 * View callback that dispatches on the captured message's type. For CMT_ExchangeWexin it calls the
 * builder's onExchangeWxClick; for CMT_ExchangeWexinGuide it calls onMessageClickContext. Each
 * gets the builder's context and the message. Any other type, or a null handler, does nothing, and
 * the clicked view is never passed on.
 */
package app.chat.message3;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pb.Conversation;

public final class ExchangeTypeAction extends Lambda implements Function1<View, Unit> {
    public final MessageModelBuilder this$0;
    public final Conversation.ChatMessage $message$inlined;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        if (this.$message$inlined.getType() == Conversation.ChatMessageType.CMT_ExchangeWexin) {
            MessageModelBuilder messageModelBuilder = this.this$0;
            Function2<Context, Conversation.ChatMessage, Unit> function2 = messageModelBuilder.onExchangeWxClick;
            if (function2 != null) {
                Unit unit = function2.invoke(messageModelBuilder.getContext(), this.$message$inlined);
            }
        }
        // This is a second if rather than an else-if; a message has one type, so at most one
        // branch runs.
        if (this.$message$inlined.getType() == Conversation.ChatMessageType.CMT_ExchangeWexinGuide) {
            MessageModelBuilder messageModelBuilder2 = this.this$0;
            Function2<Context, Conversation.ChatMessage, Unit> function22 = messageModelBuilder2.onMessageClickContext;
            if (function22 != null) {
                Unit unit2 = function22.invoke(messageModelBuilder2.getContext(), this.$message$inlined);
            }
        }
        return Unit.INSTANCE;
    }

    public ExchangeTypeAction(boolean z, MessageModelBuilder messageModelBuilder, Conversation.ChatMessage chatMessage) {
        super(1);
        this.this$0 = messageModelBuilder;
        this.$message$inlined = chatMessage;
    }
}
