package app.party.cache;

import e.l.c.z;
import h0.t.d.k;
import h0.t.d.l;

import pb.Conversation;

/**
 * Fills a ChatMessageContent builder with a revoke entry. Only the captured message's id is read
 * from that message.
 */
public final class RevokeBuilderBlock extends l implements h0.t.c.l {
    public final Conversation.ChatMessage message;

    public RevokeBuilderBlock(Conversation.ChatMessage chatMessage) {
        super(1);
        this.message = chatMessage;
    }

    @Override
    public Object i(Object obj) {
        Conversation.ChatMessageContent.Builder builder = (Conversation.ChatMessageContent.Builder) obj;
        k.e(builder, "$receiver");
        Conversation.ChatCT_Revoke.Builder newBuilder = Conversation.ChatCT_Revoke.newBuilder();
        newBuilder.setMessageId(this.message.getMessageId());
        // build() is typed by its supertype here, hence the cast before setRevoke.
        z build = newBuilder.build();
        k.d(build, "ChatCT_Revoke.newBuilder().apply(block).build()");
        builder.setRevoke((Conversation.ChatCT_Revoke) build);
        return h0.m.a;
    }
}
