/*
 * Turns a chat into a key made of its chat id and its last message id joined by a bar. For
 * example, chat 5 whose last message is 9 yields "5|9". INSTANCE is a shared, stateless copy.
 */
package app.im.client;

import pb.Conversation;

public final class ChatIdFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ChatIdFormatter INSTANCE = new ChatIdFormatter();

    public ChatIdFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object var) {
        Conversation.Chat it = (Conversation.Chat) var;
        return it.getChatId() + "|" + it.getLastMessageId();
    }
}
