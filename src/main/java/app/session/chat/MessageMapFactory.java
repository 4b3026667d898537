package app.session.chat;

import java.util.concurrent.ConcurrentHashMap;

import pb.Conversation;

/**
 * Creates ChatCache's empty outer message store, keyed by chat id and then by message id.
 */
public final class MessageMapFactory extends kotlin.jvm.internal.Lambda<ConcurrentHashMap<Long, ConcurrentHashMap<Long, Conversation.ChatMessage>>>
        implements kotlin.jvm.functions.Function0<ConcurrentHashMap<Long, ConcurrentHashMap<Long, Conversation.ChatMessage>>> {
    public static final MessageMapFactory INSTANCE = new MessageMapFactory();

    public MessageMapFactory() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<Long, ConcurrentHashMap<Long, Conversation.ChatMessage>> invoke() {
        return new ConcurrentHashMap<>();
    }
}
