/*
 * Stateless predicate, shared through its single instance, that tells whether the sender of a chat
 * message is marked VIP.
 */
package app.chat.message;

import app.message.util.ChatUtilsKt;
import pb.Conversation;

public final class IsVipPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IsVipPredicate instance = new IsVipPredicate();

    public IsVipPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "$receiver");
        // The sender comes from ChatUtilsKt.chatSendUser. A null message fails the check above
        // before that lookup.
        return ChatUtilsKt.chatSendUser(chatMessage).getIsVip();
    }
}
