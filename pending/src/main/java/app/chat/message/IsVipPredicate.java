package app.chat.message;

import app.message.util.ChatUtilsKt;
import pb.Conversation;

/**
 * Stateless, so one shared instance serves all callers. It yields whether the message's sender is
 * a VIP.
 */
public final class IsVipPredicate extends h0.t.d.l implements h0.t.c.l {
    public static final IsVipPredicate instance = new IsVipPredicate();

    public IsVipPredicate() {
        super(1);
    }

    @Override
    public Object i(Object p1) {
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) p1;
        h0.t.d.k.e(chatMessage, "$receiver");
        return ChatUtilsKt.chatSendUser(chatMessage).getIsVip();
    }
}
