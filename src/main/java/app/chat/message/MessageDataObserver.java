/*
 * LiveData observer that copies a (messages, hasMore, keyword) Triple into the fragment's state,
 * pushes that state to the list controller, and then decides whether to scroll. A pending scroll
 * set on the fragment takes precedence and is consumed once. Otherwise a layout callback may ask
 * for a scroll.
 */
package app.chat.message;

import java.util.Collection;
import java.util.List;

import pb.Conversation;

import pub.fury.im.features.conversation.session.message.MessageController;

public final class MessageDataObserver<T> implements androidx.lifecycle.Observer {
    public final MessageListFragment controller;

    public MessageDataObserver(MessageListFragment messageListFragment) {
        this.controller = messageListFragment;
    }

    public final void onChanged(Object obj) {
        kotlin.Triple triple = (kotlin.Triple) obj;
        // The empty state is taken from the incoming list, before the fragment's own list is
        // replaced.
        this.controller.updateEmptyState(((List) triple.getFirst()).isEmpty());
        List<Conversation.ChatMessage> list = this.controller.messages;
        // The fragment's list is cleared and refilled in place, so any holder of that same list
        // object sees the new contents.
        list.clear();
        list.addAll((Collection) triple.getFirst());
        this.controller.hasMore = (Boolean) triple.getSecond();
        this.controller.keyword = (String) triple.getThird();
        MessageController messageController = this.controller.getListController();
        MessageListFragment messageListFragment = this.controller;
        messageController.setData(messageListFragment.messages, messageListFragment.hasMore, messageListFragment.keyword);
        MessageListFragment messageListFragment2 = this.controller;
        if (messageListFragment2.pendingScroll) {
            // The flag is cleared before scrolling, so the next update does not scroll again.
            messageListFragment2.pendingScroll = false;
            messageListFragment2.scrollToBottom();
            return;
        }
        kotlin.jvm.internal.Ref.BooleanRef shouldScroll = new kotlin.jvm.internal.Ref.BooleanRef();
        shouldScroll.element = false;
        // shouldScroll is read right after runWhenLaidOut returns. It triggers a scroll here only
        // if the lambda set it before that return.
        messageListFragment2.runWhenLaidOut(new MessageListLambda(messageListFragment2, shouldScroll));
        if (shouldScroll.element) {
            this.controller.scrollToBottom();
        }
    }
}
