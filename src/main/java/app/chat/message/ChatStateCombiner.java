/*
 * Lambda that widens the list-and-flag pair into a Triple that adds the search keyword, the shape
 * MessageDataObserver reads back.
 */
package app.chat.message;

import java.util.List;

public final class ChatStateCombiner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final MessageListFragment controller;

    public ChatStateCombiner(MessageListFragment messageListFragment) {
        super(2);
        this.controller = messageListFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        kotlin.Pair pair = (kotlin.Pair) p1;
        String keyword = (String) p2;
        List list;
        // A null pair or a null list falls back to the fragment's current messages. Unlike
        // ChatListMerger, an empty list is passed through as is.
        if (pair == null || (list = (List) pair.getFirst()) == null) {
            list = this.controller.messages;
        }
        Boolean second;
        boolean hasMore;
        // The flag falls back the same way, from a null pair or a null second. The keyword is
        // passed on unchanged and may be null.
        if (pair != null && (second = (Boolean) pair.getSecond()) != null) {
            hasMore = second;
        } else {
            hasMore = this.controller.hasMore;
        }
        return new kotlin.Triple<>(list, hasMore, keyword);
    }
}
