/*
 * A function reference to ChatListPage.onChatItemClick with that method's body inlined. Given a
 * chat, it starts a ChatItemClickCoroutine for the page and chat through ChatUtilsKt.launchTask,
 * using an empty context, default start and a zero long argument.
 */
package app.chat.session4;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;

import pub.fury.im.domain.entity.EChat;

public final class ChatItemClickReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public ChatItemClickReference(ChatListPage chatListPage) {
        super(1, chatListPage, ChatListPage.class, "onChatItemClick", "onChatItemClick(Lpub/fury/im/domain/entity/EChat;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        EChat eChat = (EChat) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eChat, "p1");
        ChatListPage chatListPage = (ChatListPage) this.receiver;
        // If no page is bound as receiver, throw null raises NullPointerException. The chat is
        // null-checked twice, first as p1 and then as chat, before the task starts.
        if (chatListPage != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eChat, "chat");
            ChatUtilsKt.launchTask(chatListPage, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new ChatItemClickCoroutine(chatListPage, eChat, null));
            return kotlin.Unit.INSTANCE;
        }
        throw null;
    }
}
