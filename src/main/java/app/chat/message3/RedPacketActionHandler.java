/*
 * A no-argument action that passes the builder's context and the stored message to the builder's
 * onRedPacketClick. It returns Unit, and nothing happens if that callback is unset.
 */
package app.chat.message3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pb.Conversation;

public final class RedPacketActionHandler extends Lambda implements Function0 {
    public final MessageModelBuilder builder;
    public final Conversation.ChatMessage message;

    public RedPacketActionHandler(Conversation.ChatCT_RedPacket packet, boolean flag, MessageModelBuilder builder, Conversation.ChatMessage message) {
        super(0);
        this.builder = builder;
        this.message = message;
    }

    @Override
    public Object invoke() {
        Function2 onRedPacketClick = this.builder.onRedPacketClick;
        // The callback is looked up when the action runs, so a callback assigned after this
        // handler was built still gets the click.
        if (onRedPacketClick != null) {
            onRedPacketClick.invoke(this.builder.getContext(), this.message);
        }
        return Unit.INSTANCE;
    }
}
