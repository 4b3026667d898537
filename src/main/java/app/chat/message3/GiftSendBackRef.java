/*
 * A one-argument function bound to a ChatMsgListPage. When invoked with a gift message, it calls
 * onGiftSendBack on the page's MessageActionListener.
 */
package app.chat.message3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class GiftSendBackRef extends FunctionReferenceImpl implements Function1 {
    public GiftSendBackRef(ChatMsgListPage page) {
        super(1, page, ChatMsgListPage.class, "onGiftSendBack", "onGiftSendBack(Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        Conversation.ChatMessage message = (Conversation.ChatMessage) o;
        // The message is null-checked but not passed on, because onGiftSendBack takes no
        // arguments.
        Intrinsics.checkNotNullParameter(message, "p1");
        ChatMsgListPage page = (ChatMsgListPage) this.receiver;
        MessageActionListener<Conversation.ChatMessage> listener = page.messageActionListener;
        // If the page has no listener, nothing happens and Unit is still returned.
        if (listener != null) {
            listener.onGiftSendBack();
        }
        return Unit.INSTANCE;
    }
}
