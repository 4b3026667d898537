/*
 * Builds the red packet part of a chat message content: a fresh red packet builder is passed to
 * the given block to fill, then built and set on the content builder.
 */
package app.chat.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pb.Conversation;

public final class RedPacketContentSetter extends Lambda implements Function1 {
    public final Function1 block;

    public RedPacketContentSetter(Function1 block) {
        super(1);
        this.block = block;
    }

    @Override
    public Object invoke(Object value) {
        Conversation.ChatMessageContent.Builder builder = (Conversation.ChatMessageContent.Builder) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        com.google.protobuf.GeneratedMessageLite.Builder redPacketBuilder = Conversation.ChatCT_RedPacket.newBuilder();
        // The block receives the red packet builder, not the content builder, and must fill it
        // before the build below.
        this.block.invoke(redPacketBuilder);
        builder.setRedPacket((Conversation.ChatCT_RedPacket) redPacketBuilder.build());
        return Unit.INSTANCE;
    }
}
