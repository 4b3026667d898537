package app.session.chat;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import pb.Conversation;

/**
 * Same ordering as MessageIdComparator; sorts the merged cache and storage list in
 * FindMessagesByTypeJob.
 */
public final class ChatMessageIdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) t;
        Intrinsics.checkNotNullExpressionValue(chatMessage, "it");
        Long messageId = chatMessage.getMessageId();
        Conversation.ChatMessage chatMessage2 = (Conversation.ChatMessage) t2;
        Intrinsics.checkNotNullExpressionValue(chatMessage2, "it");
        return kotlin.comparisons.ComparisonsKt.compareValues(messageId, chatMessage2.getMessageId());
    }
}
