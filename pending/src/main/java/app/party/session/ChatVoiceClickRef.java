/*
 * Wraps a PartyMsgListPage as a one-argument Kotlin function over a chat message. Each call
 * rejects a null message, then hands it to the page's playVoice.
 */
package app.party.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

public final class ChatVoiceClickRef extends FunctionReferenceImpl implements Function1<Conversation.ChatMessage, Unit> {
    public ChatVoiceClickRef(PartyMsgListPage partyMsgListPage) {
        // Arity is 1 here, unlike the two-argument references beside it, to match the single
        // message parameter.
        super(1, partyMsgListPage, PartyMsgListPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Conversation.ChatMessage chatMessage) {
        invoke2(chatMessage);
        return Unit.INSTANCE;
    }

    public final void invoke2(Conversation.ChatMessage p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((PartyMsgListPage) this.receiver).playVoice(p1);
    }
}
