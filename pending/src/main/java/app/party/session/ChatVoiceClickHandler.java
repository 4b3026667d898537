/*
 * Wraps the page's onChatVoiceClick as a one-argument function value that takes a tapped voice
 * message. It hands that message to the page directly and returns Unit.
 */
package app.party.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class ChatVoiceClickHandler extends FunctionReferenceImpl implements Function1 {

    public ChatVoiceClickHandler(PartyMsgListPage page) {
        super(1, page, PartyMsgListPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj;
        // A null message throws here, and any non-ChatMessage object fails at the cast above,
        // before the page sees it.
        Intrinsics.checkNotNullParameter(chatMessage, "p1");
        ((PartyMsgListPage) this.receiver).onChatVoiceClick(chatMessage);
        return Unit.INSTANCE;
    }
}
