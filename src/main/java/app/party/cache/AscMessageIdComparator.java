/*
 * Orders chat messages by ascending message id. It casts each element to Conversation.ChatMessage
 * and hands the two boxed ids to ChatUtilsKt.compareNullable.
 */
package app.party.cache;

import app.message.util.ChatUtilsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import pb.Conversation;

public final class AscMessageIdComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T other) {
        return ChatUtilsKt.compareNullable(Long.valueOf(((Conversation.ChatMessage) t).getMessageId()), Long.valueOf(((Conversation.ChatMessage) other).getMessageId()));
    }
}
