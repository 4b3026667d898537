/*
 * A function reference to ChatListPage.onChatLongClick with that method's body inlined. It takes a
 * chat and a view and launches a ChatLongClickJob for that page, view and chat through
 * ChatUtilsKt.launchTask. It uses an empty context, default start and a zero long argument.
 */
package app.chat.session4;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import app.message.util.ChatUtilsKt;

import pub.fury.im.domain.entity.EChat;

public final class ChatLongClickReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public ChatLongClickReference(ChatListPage chatListPage) {
        super(2, chatListPage, ChatListPage.class, "onChatLongClick", "onChatLongClick(Lpub/fury/im/domain/entity/EChat;Landroid/view/View;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        EChat eChat = (EChat) obj;
        View view = (View) obj2;
        // Both arguments must be non-null. These checks throw before anything is launched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eChat, "p1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "p2");
        ChatListPage chatListPage = (ChatListPage) this.receiver;
        // Without a bound page the method throws NullPointerException via throw null instead of
        // launching.
        if (chatListPage != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eChat, "chat");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            ChatUtilsKt.launchTask(chatListPage, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new ChatLongClickJob(chatListPage, view, eChat, null));
            return kotlin.Unit.INSTANCE;
        }
        throw null;
    }
}
