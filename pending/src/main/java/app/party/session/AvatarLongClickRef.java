/*
 * Wraps a PartyMsgListPage as a Kotlin Function2 over a View and a chat message. Each call
 * null-checks both arguments, runs PartyMsgListPage.showActionMenu on the bound page, then returns
 * Unit.
 */
package app.party.session;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

public final class AvatarLongClickRef extends FunctionReferenceImpl implements Function2<View, Conversation.ChatMessage, Unit> {
    public AvatarLongClickRef(PartyMsgListPage partyMsgListPage) {
        // The page passed here becomes the receiver that invoke2 casts back on each call. The name
        // and signature strings only describe the reference.
        super(2, partyMsgListPage, PartyMsgListPage.class, "onAvatarLongClick", "onAvatarLongClick(Landroid/view/View;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(View view, Conversation.ChatMessage chatMessage) {
        invoke2(view, chatMessage);
        return Unit.INSTANCE;
    }

    public final void invoke2(View p1, Conversation.ChatMessage p2) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        PartyMsgListPage.showActionMenu((PartyMsgListPage) this.receiver, p1, p2);
    }
}
