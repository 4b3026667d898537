/*
 * Two-argument callback that casts its arguments to a Conversation.Chat and the View tied to it,
 * and hands both to a ChatItemActionTask started through ChatListPage.launchSuspend. It returns
 * Unit on every call.
 */
package app.session.chat2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;

public final class ChatViewHandler extends Lambda implements Function2 {
    public final ChatListPage this$0;

    public ChatViewHandler(ChatListPage chatListPage) {
        super(2);
        this.this$0 = chatListPage;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Conversation.Chat chat = (Conversation.Chat) o;
        View view = (View) o1;
        this.this$0.launchSuspend(new ChatItemActionTask(this, view, chat, null));
        return Unit.INSTANCE;
    }
}
