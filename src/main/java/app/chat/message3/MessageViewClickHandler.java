/*
 * A one-argument click handler that passes the clicked view and the stored message to the
 * builder's onMessageViewClick. It returns Unit whether or not that callback is set.
 */
package app.chat.message3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class MessageViewClickHandler extends Lambda implements Function1 {
    public final MessageModelBuilder builder;
    public final Conversation.ChatMessage message;

    public MessageViewClickHandler(Conversation.ChatCT_RedPacket packet, boolean flag, MessageModelBuilder builder, Conversation.ChatMessage message) {
        super(1);
        this.builder = builder;
        this.message = message;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        // The callback is read from the builder on each click, so the latest value is the one
        // used.
        Function2 onMessageClick = this.builder.onMessageViewClick;
        if (onMessageClick != null) {
            // The view is null-checked only when a callback exists, so a null view with no
            // callback set passes without error.
            Intrinsics.checkNotNullExpressionValue(view, "it");
            onMessageClick.invoke(view, this.message);
        }
        return Unit.INSTANCE;
    }
}
