/*
 * Wraps a ChatSessionFragment as a function taking a chat message and a boolean flag, and passes
 * both to the fragment's static updateMessageState. The reference reports itself as
 * onGiftContinueSend.
 */
package app.chat.session3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

public final class GiftContinueSendRef extends FunctionReference implements Function2 {

    @Override
    public Object invoke(Object p1, Object p2) {
        Conversation.ChatMessage message2 = (Conversation.ChatMessage)p1;
        // The flag is unboxed before any check, so a null second argument fails with
        // NullPointerException even when the message is valid.
        boolean flag = ((Boolean)p2).booleanValue();
        Intrinsics.checkNotNullParameter(message2, "p1");
        ChatSessionFragment.updateMessageState((ChatSessionFragment)this.receiver, message2, flag);
        return Unit.INSTANCE;
    }

    public GiftContinueSendRef(ChatSessionFragment chatSessionFragment) {
        super(2, (Object)chatSessionFragment, ChatSessionFragment.class, "onGiftContinueSend", "onGiftContinueSend(Lpb/Conversation$ChatMessage;Z)V", 0);
    }

}
