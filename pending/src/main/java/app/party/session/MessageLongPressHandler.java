/*
 * Binds the page's onMessageLongPressed as a two-argument function value. Unlike the other
 * handlers here, it returns the page's boolean result, so the caller learns whether the long press
 * was consumed.
 */
package app.party.session;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class MessageLongPressHandler extends FunctionReferenceImpl implements Function2 {

    public MessageLongPressHandler(PartyMsgListPage page) {
        super(2, page, PartyMsgListPage.class, "onMessageLongPressed",
                "onMessageLongPressed(Landroid/view/View;Lpb/Conversation$ChatMessage;)Z", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        Intrinsics.checkNotNullParameter(view, "p1");
        Intrinsics.checkNotNullParameter(chatMessage, "p2");
        // The primitive boolean from the page is autoboxed into a Boolean, because invoke returns
        // Object.
        return ((PartyMsgListPage) this.receiver).onMessageLongPressed(view, chatMessage);
    }
}
