/*
 * Wraps a PartyMsgListPage as a Kotlin Function2 over a Context and a chat message. Each call
 * null-checks both and hands them, with the bound page, to the static
 * PartyMsgListPage.onRedPacketClick, then returns Unit.
 */
package app.party.session;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

public final class RedPacketClickRef extends FunctionReferenceImpl implements Function2<Context, Conversation.ChatMessage, Unit> {
    public RedPacketClickRef(PartyMsgListPage partyMsgListPage) {
        super(2, partyMsgListPage, PartyMsgListPage.class, "onRedPacketClick", "onRedPacketClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Context context, Conversation.ChatMessage chatMessage) {
        invoke2(context, chatMessage);
        return Unit.INSTANCE;
    }

    /**
     * Both checks come first, so a null Context or message throws before any page code runs.
     */
    public final void invoke2(Context p1, Conversation.ChatMessage p2) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        PartyMsgListPage.onRedPacketClick((PartyMsgListPage) this.receiver, p1, p2);
    }
}
