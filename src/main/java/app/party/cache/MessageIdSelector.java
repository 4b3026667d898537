/*
 * A one-argument function that maps a chat message to its boxed message id. PMsgPage.merge passes
 * it as the key function to ChatUtilsKt.addAllUniqueBy. A null argument fails the not-null
 * parameter check.
 */
package app.party.cache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;

public final class MessageIdSelector extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final MessageIdSelector INSTANCE = new MessageIdSelector();

    public MessageIdSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Conversation.ChatMessage message = (Conversation.ChatMessage) obj;
        Intrinsics.checkNotNullParameter(message, "$receiver");
        return Long.valueOf(message.getMessageId());
    }
}
