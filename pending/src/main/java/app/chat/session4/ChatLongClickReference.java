package app.chat.session4;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import app.message.util.ChatUtilsKt;

import pub.fury.im.domain.entity.EChat;

/**
 * Reference to Chat2ListPage.onChatLongClick. Both the chat and the pressed view go into a
 * launched ChatLongClickJob, so the caller returns at once.
 */
public final class ChatLongClickReference extends h0.t.d.j implements h0.t.c.p {
    public ChatLongClickReference(Chat2ListPage chatListPage) {
        super(2, chatListPage, Chat2ListPage.class, "onChatLongClick", "onChatLongClick(Lpub/fury/im/domain/entity/EChat;Landroid/view/View;)V", 0);
    }

    @Override
    public Object y(Object obj, Object obj2) {
        EChat eChat = (EChat) obj;
        View view = (View) obj2;
        h0.t.d.k.e(eChat, "p1");
        h0.t.d.k.e(view, "p2");
        Chat2ListPage chatListPage = (Chat2ListPage) this.b_3;
        if (chatListPage != null) {
            h0.t.d.k.e(eChat, "chat");
            h0.t.d.k.e(view, "view");
            // Mask 7 leaves the first three optional arguments at their defaults.
            ChatUtilsKt.launchTask(chatListPage, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new ChatLongClickJob(chatListPage, view, eChat, null));
            return h0.m.a;
        }
        throw null;
    }
}
