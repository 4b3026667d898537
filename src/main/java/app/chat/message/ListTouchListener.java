/*
 * Contract that a parent fragment implements to learn that the message list was touched.
 */
package app.chat.message;

public interface ListTouchListener extends app.home.conversation.ConversationHost {
    void onListTouched();
}
