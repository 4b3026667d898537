/*
 * A builder block that fills a ChatMessageContent builder with a revoke payload carrying the
 * captured message's id, then returns Unit.
 */
package app.party.cache;

import com.google.protobuf.GeneratedMessageLite;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;

public final class RevokeBuilderBlock extends Lambda implements kotlin.jvm.functions.Function1 {
    public final Conversation.ChatMessage message;

    public RevokeBuilderBlock(Conversation.ChatMessage chatMessage) {
        super(1);
        this.message = chatMessage;
    }

    @Override
    public Object invoke(Object obj) {
        Conversation.ChatMessageContent.Builder builder = (Conversation.ChatMessageContent.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        Conversation.ChatCT_Revoke.Builder newBuilder = Conversation.ChatCT_Revoke.newBuilder();
        newBuilder.setMessageId(this.message.getMessageId());
        GeneratedMessageLite build = newBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "ChatCT_Revoke.newBuilder().apply(block).build()");
        // Sets the revoke on the builder passed in, changing it in place; only the message id is
        // taken from the captured message.
        builder.setRevoke((Conversation.ChatCT_Revoke) build);
        return kotlin.Unit.INSTANCE;
    }
}
