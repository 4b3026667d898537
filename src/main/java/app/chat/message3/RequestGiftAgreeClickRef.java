/*
 * One-argument function reference, reported as onRequestGiftAgreeClick and bound to a
 * ChatMsgListPage. invoke casts its argument to a ChatCT_RequestGift, throws on null, hands the
 * page and request to ChatMsgListPage.forwardRequestGift, and returns Unit.
 */
package app.chat.message3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class RequestGiftAgreeClickRef extends FunctionReferenceImpl implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Conversation.ChatCT_RequestGift chatCT_RequestGift = (Conversation.ChatCT_RequestGift) obj;
        Intrinsics.checkNotNullParameter(chatCT_RequestGift, "p1");
        ChatMsgListPage.forwardRequestGift((ChatMsgListPage) this.receiver, chatCT_RequestGift);
        return Unit.INSTANCE;
    }

    public RequestGiftAgreeClickRef(ChatMsgListPage chatMsgListPage) {
        super(1, chatMsgListPage, ChatMsgListPage.class, "onRequestGiftAgreeClick",
                "onRequestGiftAgreeClick(Lpb/Conversation$ChatCT_RequestGift;)V", 0);
    }
}
