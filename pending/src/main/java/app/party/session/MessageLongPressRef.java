/*
 * Wraps a PartyMsgListPage as a Kotlin Function2 over a View and a chat message that yields a
 * Boolean. Each call null-checks both arguments and returns, boxed, whatever the page's
 * showMessageMenu returns.
 */
package app.party.session;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

public final class MessageLongPressRef extends FunctionReferenceImpl implements Function2<View, Conversation.ChatMessage, Boolean> {
    public MessageLongPressRef(PartyMsgListPage partyMsgListPage) {
        super(2, partyMsgListPage, PartyMsgListPage.class, "onMessageLongPressed", "onMessageLongPressed(Landroid/view/View;Lpb/Conversation$ChatMessage;)Z", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Boolean invoke(View view, Conversation.ChatMessage chatMessage) {
        // Boxing through Boolean.valueOf lets the primitive result satisfy the generic Function2
        // return type.
        return Boolean.valueOf(invoke2(view, chatMessage));
    }

    public final boolean invoke2(View p1, Conversation.ChatMessage p2) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return ((PartyMsgListPage) this.receiver).showMessageMenu(p1, p2);
    }
}
