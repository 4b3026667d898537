/*
 * Two-argument function reference, reported as onMessageLongPressed with a boolean result and
 * bound to a ChatMsgListPage. invoke casts its arguments to a View and a chat message, throws if
 * either is null, and returns whatever showMessageMenu on the bound page returns, boxed as an
 * Object.
 */
package app.chat.message3;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class MessageLongPressRef extends FunctionReferenceImpl implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        Intrinsics.checkNotNullParameter(view, "p1");
        Intrinsics.checkNotNullParameter(chatMessage, "p2");
        return ((ChatMsgListPage) this.receiver).showMessageMenu(view, chatMessage);
    }

    public MessageLongPressRef(ChatMsgListPage chatMsgListPage) {
        super(2, chatMsgListPage, ChatMsgListPage.class, "onMessageLongPressed",
                "onMessageLongPressed(Landroid/view/View;Lpb/Conversation$ChatMessage;)Z", 0);
    }
}
