/*
 * Two-argument function reference, reported as onExchangeLocReqClick and bound to a
 * ChatMsgListPage. invoke casts its arguments to a Context and a chat message, throws if either is
 * null, calls openExLocation on the bound page with them, and returns Unit.
 */
package app.chat.message3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class ExchangeLocReqClickRef extends FunctionReferenceImpl implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(chatMessage, "p2");
        ((ChatMsgListPage) this.receiver).openExLocation(context, chatMessage);
        return Unit.INSTANCE;
    }

    public ExchangeLocReqClickRef(ChatMsgListPage chatMsgListPage) {
        // Arity 2 with the page as receiver.
        super(2, chatMsgListPage, ChatMsgListPage.class, "onExchangeLocReqClick",
                "onExchangeLocReqClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }
}
