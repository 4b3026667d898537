/*
 * A two-argument function bound to a ChatMsgListPage that forwards a Context and the clicked image
 * message to the page's onChatImageClick and returns Unit.
 */
package app.chat.message3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;

public final class ChatImageRef extends FunctionReferenceImpl implements Function2 {
    public ChatImageRef(ChatMsgListPage page) {
        super(2, page, ChatMsgListPage.class, "onChatImageClick",
                "onChatImageClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Context context = (Context) o;
        Conversation.ChatMessage message = (Conversation.ChatMessage) o1;
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(message, "p2");
        // The call goes through a static onChatImageClick that takes the bound page as its first
        // argument, after both arguments have passed their null checks.
        ChatMsgListPage.onChatImageClick((ChatMsgListPage) this.receiver, context, message);
        return Unit.INSTANCE;
    }
}
