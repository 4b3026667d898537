/*
 * A long-click handler for a message view. It passes the view and the stored message to the
 * builder's onMessageLongClick and returns that callback's Boolean.
 */
package app.chat.message3;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class MessageBooleanHandler extends Lambda implements Function1 {
    public final MessageModelBuilder builder;
    public final Conversation.ChatMessage message;

    public MessageBooleanHandler(Conversation.ChatCT_RedPacket packet, boolean flag, MessageModelBuilder builder, Conversation.ChatMessage message) {
        super(1);
        this.builder = builder;
        this.message = message;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Boolean bool;
        Function2 onMessageLongClick = this.builder.onMessageLongClick;
        if (onMessageLongClick != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The callback's result is cast to Boolean, so a callback that returns any other type
            // throws here.
            bool = (Boolean) onMessageLongClick.invoke(view, this.message);
        } else {
            // When no long-click callback is set, the handler returns null rather than false.
            bool = null;
        }
        return bool;
    }
}
