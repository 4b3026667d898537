/*
 * A two-argument function bound to a ChatMsgListPage. When invoked with a Context and a chat
 * message, it starts an ExchangeWxGuideCoroutine through the page's runTask.
 */
package app.chat.message3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class ExchangeWxGuidRef extends FunctionReferenceImpl implements Function2 {
    public ExchangeWxGuidRef(ChatMsgListPage page) {
        super(2, page, ChatMsgListPage.class, "onExchangeWxGuidReqClick",
                "onExchangeWxGuidReqClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Context context = (Context) o;
        Conversation.ChatMessage message = (Conversation.ChatMessage) o1;
        // After the null checks, each call builds a new coroutine with a null argument and hands
        // it to runTask, so two clicks start two runs.
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(message, "p2");
        ChatMsgListPage page = (ChatMsgListPage) this.receiver;
        page.runTask(new ExchangeWxGuideCoroutine(null));
        return Unit.INSTANCE;
    }
}
