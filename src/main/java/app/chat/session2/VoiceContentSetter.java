/*
 * Builds the voice part of a chat message content: a fresh voice builder is passed to the given
 * block to fill, then built and set on the content builder.
 */
package app.chat.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pb.Conversation;

public final class VoiceContentSetter extends Lambda implements Function1 {
    public final Function1 block;

    public VoiceContentSetter(Function1 block) {
        super(1);
        this.block = block;
    }

    @Override
    public Object invoke(Object value) {
        Conversation.ChatMessageContent.Builder builder = (Conversation.ChatMessageContent.Builder) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        com.google.protobuf.GeneratedMessageLite.Builder voiceBuilder = Conversation.ChatCT_Voice.newBuilder();
        // The block receives the voice builder, not the content builder.
        this.block.invoke(voiceBuilder);
        builder.setVoice((Conversation.ChatCT_Voice) voiceBuilder.build());
        return Unit.INSTANCE;
    }
}
