/*
 * Wraps the page's onChatImageClick as a two-argument function value, so that an image message
 * tapped in the list reaches the page together with the Context it was tapped in.
 */
package app.party.session;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class ChatImageClickHandler extends FunctionReferenceImpl implements Function2 {

    public ChatImageClickHandler(PartyMsgListPage page) {
        super(2, page, PartyMsgListPage.class, "onChatImageClick",
                "onChatImageClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        // Null checks run after the casts. A null passes both casts but throws here, and a wrong
        // object type throws at the cast instead, so the page only ever receives two non-null
        // values.
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(chatMessage, "p2");
        ((PartyMsgListPage) this.receiver).onChatImageClick(context, chatMessage);
        return Unit.INSTANCE;
    }
}
