/*
 * Turns a two-argument Kotlin function call into a call to the page's onAvatarLongClick, so that
 * list code that works with untyped function values can pass a long-pressed view and its chat
 * message to the page that this reference holds.
 */
package app.party.session;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class AvatarLongClickHandler extends FunctionReferenceImpl implements Function2 {

    public AvatarLongClickHandler(PartyMsgListPage page) {
        // Arity 2, the page as the bound receiver and the JVM signature string describe the target
        // method; invoke later casts this.receiver back to the page.
        super(2, page, PartyMsgListPage.class, "onAvatarLongClick",
                "onAvatarLongClick(Landroid/view/View;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        // Each argument must be a non-null View and ChatMessage. A null throws before the page is
        // reached, and a wrong type fails at the cast.
        Intrinsics.checkNotNullParameter(view, "p1");
        Intrinsics.checkNotNullParameter(chatMessage, "p2");
        PartyMsgListPage.accessOnAvatarLongClick((PartyMsgListPage) this.receiver, view, chatMessage);
        return Unit.INSTANCE;
    }
}
