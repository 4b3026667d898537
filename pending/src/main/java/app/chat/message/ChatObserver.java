/*
 * Lifecycle observer that copies each non-null Conversation.Chat it receives into the owning
 * fragment's currentChat field.
 */
package app.chat.message;

import pb.Conversation;

public final class ChatObserver<T> implements androidx.lifecycle.Observer {
    public final MessageListFragment owner;

    public ChatObserver(MessageListFragment messageListFragment) {
        this.owner = messageListFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Conversation.Chat chat = (Conversation.Chat) obj;
        // A null value leaves the earlier chat in place.
        if (chat != null) {
            this.owner.currentChat = chat;
        }
    }
}
