package app.chat.message;

import java.util.List;

public final class ChatStateCombiner extends h0.t.d.l implements h0.t.c.p {
    public final MessageListFragment controller;

    public ChatStateCombiner(MessageListFragment messageListFragment) {
        super(2);
        this.controller = messageListFragment;
    }

    /**
     * Adds the search keyword to the pair. Unlike ChatListMerger, only a null list falls back to
     * the shown messages; an empty list is kept.
     */
    @Override
    public Object y(Object p1, Object p2) {
        h0.f pair = (h0.f) p1;
        String keyword = (String) p2;
        List list;
        if (pair == null || (list = (List) pair.a_4) == null) {
            list = this.controller.messages;
        }
        Boolean second;
        boolean hasMore;
        if (pair != null && (second = (Boolean) pair.b) != null) {
            hasMore = second;
        } else {
            hasMore = this.controller.hasMore;
        }
        return new h0.i<>(list, hasMore, keyword);
    }
}
