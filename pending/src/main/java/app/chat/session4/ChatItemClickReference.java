package app.chat.session4;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;

import pub.fury.im.domain.entity.EChat;

/**
 * Reference to Chat2ListPage.onChatItemClick. The work runs in a launched ChatItemClickCoroutine,
 * so the caller returns at once.
 */
public final class ChatItemClickReference extends h0.t.d.j implements h0.t.c.l {
    public ChatItemClickReference(Chat2ListPage chatListPage) {
        super(1, chatListPage, Chat2ListPage.class, "onChatItemClick", "onChatItemClick(Lpub/fury/im/domain/entity/EChat;)V", 0);
    }

    @Override
    public Object i(Object obj) {
        EChat eChat = (EChat) obj;
        h0.t.d.k.e(eChat, "p1");
        Chat2ListPage chatListPage = (Chat2ListPage) this.b_3;
        if (chatListPage != null) {
            h0.t.d.k.e(eChat, "chat");
            // Mask 7 leaves the first three optional arguments at their defaults.
            ChatUtilsKt.launchTask(chatListPage, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new ChatItemClickCoroutine(chatListPage, eChat, null));
            return h0.m.a;
        }
        throw null;
    }
}
