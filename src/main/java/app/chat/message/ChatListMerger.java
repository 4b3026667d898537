/*
 * Lambda that pairs a message list with a has-more flag. For whichever input is missing, it falls
 * back to the fragment's current value, so the result always holds a list and a flag.
 */
package app.chat.message;

import java.util.Collection;
import java.util.List;

public final class ChatListMerger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Fragment whose messages and hasMore fill in for missing inputs; it is read on each call, not
     * copied.
     */
    public final MessageListFragment controller;

    public ChatListMerger(MessageListFragment messageListFragment) {
        super(2);
        this.controller = messageListFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Collection list = (List) p1;
        Boolean bool = (Boolean) p2;
        // an empty or missing list keeps the messages already shown
        Collection merged = (list == null || list.isEmpty()) ? this.controller.messages : list;
        // A null flag keeps the fragment's current hasMore, so an update that carries only a list
        // leaves the flag as it was.
        boolean hasMore = bool != null ? bool.booleanValue() : this.controller.hasMore;
        return new kotlin.Pair<>(merged, hasMore);
    }
}
