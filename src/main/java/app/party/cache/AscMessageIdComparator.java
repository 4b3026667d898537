package app.party.cache;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import pb.Conversation;

public final class AscMessageIdComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T other) {
        // Orders by ascending message id. Both elements must be ChatMessage, or the cast throws
        // ClassCastException.
        return ComparisonsKt.compareValues(Long.valueOf(((Conversation.ChatMessage) t).getMessageId()), Long.valueOf(((Conversation.ChatMessage) other).getMessageId()));
    }
}
