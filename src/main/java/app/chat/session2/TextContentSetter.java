/*
 * Builds the text part of a chat message content: a fresh text builder is passed to the given
 * block to fill, then built and set on the content builder.
 */
package app.chat.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pb.Conversation;

public final class TextContentSetter extends Lambda implements Function1 {
    public final Function1 block;

    public TextContentSetter(Function1 block) {
        super(1);
        this.block = block;
    }

    @Override
    public Object invoke(Object value) {
        Conversation.ChatMessageContent.Builder builder = (Conversation.ChatMessageContent.Builder) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        com.google.protobuf.GeneratedMessageLite.Builder textBuilder = Conversation.ChatCT_Text.newBuilder();
        // The block receives the text builder, not the content builder.
        this.block.invoke(textBuilder);
        builder.setText((Conversation.ChatCT_Text) textBuilder.build());
        return Unit.INSTANCE;
    }
}
