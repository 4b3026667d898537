/*
 * Two-argument function reference, reported as onExchangeWxReqClick and bound to a
 * ChatMsgListPage. invoke casts its arguments to a Context and a chat message and throws if either
 * is null. It then calls ChatUtilsKt.showTip with "DEPRECATED" and true and returns Unit, without
 * passing the context or message on.
 */
package app.chat.message3;

import android.content.Context;

import app.message.util.ChatUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class ExchangeWxReqClickRef extends FunctionReferenceImpl implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(chatMessage, "p2");
        ChatMsgListPage chatMsgListPage = (ChatMsgListPage) this.receiver;
        // A null bound page throws here, before any tip is shown.
        if (chatMsgListPage == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chatMessage, "message");
        ChatUtilsKt.showTip("DEPRECATED", true);
        return Unit.INSTANCE;
    }

    public ExchangeWxReqClickRef(ChatMsgListPage chatMsgListPage) {
        super(2, chatMsgListPage, ChatMsgListPage.class, "onExchangeWxReqClick",
                "onExchangeWxReqClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }
}
