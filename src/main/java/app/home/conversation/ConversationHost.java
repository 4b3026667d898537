package app.home.conversation;

/**
 * A page that hosts a chat's message list and wants to know when the list is touched (to close its input panels).
 */
public interface ConversationHost {
    void onListTouched();
}
