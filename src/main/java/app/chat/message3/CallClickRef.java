/*
 * Two-argument function reference, reported as onCallClick and bound to a ChatMsgListPage. invoke
 * casts its arguments to a View and a chat message, throws if either is null, hands the page and
 * both arguments to ChatMsgListPage.forwardMessageView, and returns Unit.
 */
package app.chat.message3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class CallClickRef extends FunctionReferenceImpl implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        Intrinsics.checkNotNullParameter(view, "p1");
        Intrinsics.checkNotNullParameter(chatMessage, "p2");
        ChatMsgListPage.forwardMessageView((ChatMsgListPage) this.receiver, view, chatMessage);
        return Unit.INSTANCE;
    }

    public CallClickRef(ChatMsgListPage chatMsgListPage) {
        // Arity 2 with the page as receiver; the name and signature describe the referenced
        // method.
        super(2, chatMsgListPage, ChatMsgListPage.class, "onCallClick",
                "onCallClick(Landroid/view/View;Lpb/Conversation$ChatMessage;)V", 0);
    }
}
