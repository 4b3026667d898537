/*
 * A two-argument function bound to a ChatMsgListPage. Each call forwards a Context and a chat
 * message to that page's onAstrologyTipClick and returns Unit.
 */
package app.chat.message3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class AstrologyTipRef extends FunctionReferenceImpl implements Function2 {
    public AstrologyTipRef(ChatMsgListPage page) {
        super(2, page, ChatMsgListPage.class, "onAstrologyTipClick",
                "onAstrologyTipClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Context context = (Context) o;
        Conversation.ChatMessage message = (Conversation.ChatMessage) o1;
        // Both arguments are null-checked before the page is called, so a null from the caller
        // throws here rather than inside onAstrologyTipClick.
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(message, "p2");
        ((ChatMsgListPage) this.receiver).onAstrologyTipClick(context, message);
        return Unit.INSTANCE;
    }
}
