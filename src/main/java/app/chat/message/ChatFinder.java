package app.chat.message;

import java.util.Iterator;
import java.util.List;

import pb.Conversation;

/** Picks the chat whose id matches the fragment's chat id, or null when there is none. */
public final class ChatFinder<I, O> implements androidx.arch.core.util.Function {
    public final MessageListFragment owner;

    public ChatFinder(MessageListFragment messageListFragment) {
        this.owner = messageListFragment;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Iterator it = list.iterator();
        // The first chat with a matching id wins; an empty list or no match returns null.
        Object found = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (((Conversation.Chat) next).getChatId() == this.owner.chatId) {
                found = next;
                break;
            }
        }
        return (Conversation.Chat) found;
    }
}
