package app.session.chat;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import pb.Conversation;

/**
 * Both indexes compare the same way, with the second argument's last message time first. The order
 * is therefore the reverse of comparing t to t2. Any other index throws NullPointerException.
 */
public final class ChatTimeComparator<T> implements Comparator<T> {
    public final int index;

    public ChatTimeComparator(int index) {
        this.index = index;
    }

    @Override
    public final int compare(T t, T t2) {
        switch (this.index) {
            case 0:
                Conversation.Chat chat = (Conversation.Chat) t2;
                Intrinsics.checkNotNullExpressionValue(chat, "it");
                Long lastMessageTime = chat.getLastMessageTime();
                Conversation.Chat chat2 = (Conversation.Chat) t;
                Intrinsics.checkNotNullExpressionValue(chat2, "it");
                return kotlin.comparisons.ComparisonsKt.compareValues(lastMessageTime, chat2.getLastMessageTime());
            case 1:
                Conversation.Chat chat3 = (Conversation.Chat) t2;
                Intrinsics.checkNotNullExpressionValue(chat3, "it");
                Long lastMessageTime2 = chat3.getLastMessageTime();
                Conversation.Chat chat4 = (Conversation.Chat) t;
                Intrinsics.checkNotNullExpressionValue(chat4, "it");
                return kotlin.comparisons.ComparisonsKt.compareValues(lastMessageTime2, chat4.getLastMessageTime());
            default:
                throw null;
        }
    }
}
