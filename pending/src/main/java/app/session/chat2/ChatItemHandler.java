/*
 * Takes the single argument as a Conversation.Chat and starts a ChatSessionRouteTask for it
 * through ChatListPage.launchSuspend, then returns Unit so it can act as a one-argument callback.
 */
package app.session.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;

public final class ChatItemHandler extends Lambda implements Function1 {
    public final ChatListPage this$0;

    public ChatItemHandler(ChatListPage chatListPage) {
        super(1);
        this.this$0 = chatListPage;
    }

    @Override
    public Object invoke(Object o) {
        Conversation.Chat $receiver = (Conversation.Chat) o;
        this.this$0.launchSuspend(new ChatSessionRouteTask(this, $receiver, null));
        return Unit.INSTANCE;
    }
}
