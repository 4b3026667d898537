/*
 * Wraps a PartyMsgListPage as a Kotlin Function2 over a Context and a chat message. Each call
 * null-checks both arguments, passes them to the page's openImageGallery and returns Unit.
 */
package app.party.session;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

public final class ChatImageClickRef extends FunctionReferenceImpl implements Function2<Context, Conversation.ChatMessage, Unit> {
    /**
     * Arity 2 must match the two parameters of invoke. The bound page is kept as the receiver and
     * cast back on every call.
     */
    public ChatImageClickRef(PartyMsgListPage partyMsgListPage) {
        super(2, partyMsgListPage, PartyMsgListPage.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Context context, Conversation.ChatMessage chatMessage) {
        invoke2(context, chatMessage);
        return Unit.INSTANCE;
    }

    public final void invoke2(Context p1, Conversation.ChatMessage p2) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        ((PartyMsgListPage) this.receiver).openImageGallery(p1, p2);
    }
}
