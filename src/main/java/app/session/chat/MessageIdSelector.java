package app.session.chat;

import pb.Conversation;

/**
 * Supplies each message's id as the merge key in FindMessagesByTypeJob.
 */
public final class MessageIdSelector extends kotlin.jvm.internal.Lambda<Long> implements kotlin.jvm.functions.Function1<Conversation.ChatMessage, Long> {
    public static final MessageIdSelector INSTANCE = new MessageIdSelector();

    public MessageIdSelector() {
        super(1);
    }

    @Override
    public Long invoke(Conversation.ChatMessage chatMessage) {
        return chatMessage.getMessageId();
    }
}
