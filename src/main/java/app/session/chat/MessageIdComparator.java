package app.session.chat;

import java.util.Comparator;

import pb.Conversation;

/**
 * Orders messages by messageId, comparing the first argument to the second.
 */
public final class MessageIdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Conversation.ChatMessage) t).getMessageId(), ((Conversation.ChatMessage) t2).getMessageId());
    }
}
