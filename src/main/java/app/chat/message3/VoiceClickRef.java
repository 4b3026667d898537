/*
 * A one-argument function bound to a ChatMsgListPage that forwards the clicked voice message to
 * the page's onChatVoiceClick and returns Unit.
 */
package app.chat.message3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class VoiceClickRef extends FunctionReferenceImpl implements Function1 {
    public VoiceClickRef(ChatMsgListPage page) {
        super(1, page, ChatMsgListPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        Conversation.ChatMessage message = (Conversation.ChatMessage) o;
        Intrinsics.checkNotNullParameter(message, "p1");
        // The static onChatVoiceClick takes the bound page as its first argument, and the message
        // has already been null-checked.
        ChatMsgListPage.onChatVoiceClick((ChatMsgListPage) this.receiver, message);
        return Unit.INSTANCE;
    }
}
