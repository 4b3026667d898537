/*
 * Adapts the fragment's onRequestGiftAgreeClick to a Kotlin Function1 taking a gift-request
 * payload.
 */
package app.chat.message;

import pb.Conversation;

public final class RequestGiftAgreeListenerRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public RequestGiftAgreeListenerRef(MessageListFragment messageListFragment) {
        super(1, messageListFragment, MessageListFragment.class, "onRequestGiftAgreeClick",
                "onRequestGiftAgreeClick(Lpb/Conversation$ChatCT_RequestGift;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The payload cast is unchecked, and Unit is returned since the fragment method is void.
        Conversation.ChatCT_RequestGift chatCT_RequestGift = (Conversation.ChatCT_RequestGift) obj;
        ((MessageListFragment) this.receiver).onRequestGiftAgreeClick(chatCT_RequestGift);
        return kotlin.Unit.INSTANCE;
    }
}
