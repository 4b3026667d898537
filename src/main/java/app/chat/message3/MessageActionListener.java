/*
 * Receives the gift actions that ChatMsgListPage forwards: send back, and continue sending with a
 * flag.
 */
package app.chat.message3;

public interface MessageActionListener<Message> {
    void onGiftSendBack();

    void onMessageAction(Message message, boolean continued);
}
