/*
 * Binds the page's onRedPacketClick as a two-argument function value. When a red packet message is
 * tapped, invoke forwards the Context and that ChatMessage to the page through its static
 * accessor.
 */
package app.party.session;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class RedPacketClickHandler extends FunctionReferenceImpl implements Function2 {

    public RedPacketClickHandler(PartyMsgListPage page) {
        super(2, page, PartyMsgListPage.class, "onRedPacketClick",
                "onRedPacketClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        // Both values must be non-null; a null throws here before the accessor runs. The accessor
        // takes the receiver explicitly, cast back to the page, rather than through an instance
        // call.
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(chatMessage, "p2");
        PartyMsgListPage.accessOnRedPacketClick((PartyMsgListPage) this.receiver, context, chatMessage);
        return Unit.INSTANCE;
    }
}
