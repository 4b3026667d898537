/*
 * Turns a keyword into a BroadcastTapJob started on ChatListPage along with the page's session
 * NavigationHost. A null or empty keyword starts nothing, and the callback returns Unit in every
 * case.
 */
package app.session.chat2;

import app.navigation.NavigationHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeywordSearchHandler extends Lambda implements Function1 {
    public final ChatListPage this$0;

    public KeywordSearchHandler(ChatListPage chatListPage) {
        super(1);
        this.this$0 = chatListPage;
    }

    @Override
    public Object invoke(Object o) {
        String keyword = (String) o;
        if (!(keyword == null || keyword.length() == 0)) {
            ChatListPage chatListPage = this.this$0;
            NavigationHost sessionHost = ChatListPage.getSessionHost(chatListPage);
            ChatListPage chatListPage2 = chatListPage;
            chatListPage2.launchSuspend(new BroadcastTapJob(chatListPage2, keyword, sessionHost, null));
        }
        return Unit.INSTANCE;
    }
}
