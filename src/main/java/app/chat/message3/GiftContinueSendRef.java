/*
 * A two-argument function bound to a ChatMsgListPage. It passes a gift message and a continue flag
 * on to the page's MessageActionListener, if one is set.
 */
package app.chat.message3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class GiftContinueSendRef extends FunctionReferenceImpl implements Function2 {
    public GiftContinueSendRef(ChatMsgListPage page) {
        super(2, page, ChatMsgListPage.class, "onGiftContinueSend", "onGiftContinueSend(Lpb/Conversation$ChatMessage;Z)V", 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Conversation.ChatMessage message = (Conversation.ChatMessage) o;
        // The flag is unboxed from Boolean, so a null second argument throws here, before the
        // message is checked.
        boolean continued = (Boolean) o1;
        Intrinsics.checkNotNullParameter(message, "p1");
        ChatMsgListPage page = (ChatMsgListPage) this.receiver;
        MessageActionListener<Conversation.ChatMessage> listener = page.messageActionListener;
        // If the page has no listener, the action is dropped without error, and the result is
        // still Unit.
        if (listener != null) {
            listener.onMessageAction(message, continued);
        }
        return Unit.INSTANCE;
    }
}
