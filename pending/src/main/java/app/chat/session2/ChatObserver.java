/*
 * A LiveData observer that re-initialises the held session through initSession with every
 * Conversation.Chat value emitted.
 */
package app.chat.session2;

import pb.Conversation;

public final class ChatObserver<T> implements androidx.lifecycle.Observer {


    public final AbsChatSession session;


    @Override
    public void onChanged(Object value) {
        // The cast is unchecked, so the observed data must carry Conversation.Chat.
        Conversation.Chat chat = (Conversation.Chat) value;
        this.session.initSession(chat);
    }

    public ChatObserver(AbsChatSession session) {
        this.session = session;
    }
}
