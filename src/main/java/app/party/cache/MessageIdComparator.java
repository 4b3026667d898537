/*
 * Compares two chat messages by message id in ascending order, as AscMessageIdComparator does.
 * Both arguments are cast to Conversation.ChatMessage and their boxed ids go to
 * ChatUtilsKt.compareNullable.
 */
package app.party.cache;

import app.message.util.ChatUtilsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import pb.Conversation;

public final class MessageIdComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T other) {
        return ChatUtilsKt.compareNullable(Long.valueOf(((Conversation.ChatMessage) t).getMessageId()), Long.valueOf(((Conversation.ChatMessage) other).getMessageId()));
    }
}
