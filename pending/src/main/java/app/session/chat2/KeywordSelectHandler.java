/*
 * Two-argument callback that takes a position and a KeywordsModel and starts a BroadcastTapJob on
 * ChatListPage with the model's keyword and the page's session NavigationHost.
 */
package app.session.chat2;

import app.navigation.NavigationHost;
import app.widget.coroutine.broadcast.KeywordsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class KeywordSelectHandler extends Lambda implements Function2 {
    public final ChatListPage this$0;

    public KeywordSelectHandler(ChatListPage chatListPage) {
        super(2);
        this.this$0 = chatListPage;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The index argument is unboxed but not used
        ((Number) o).intValue();
        KeywordsModel keyWordsModel = (KeywordsModel) o1;
        // The keyword goes to the job as is, without the null or empty check that
        // KeywordSearchHandler applies.
        String str = keyWordsModel.keyword;
        NavigationHost sessionHost = ChatListPage.getSessionHost(this.this$0);
        ChatListPage chatListPage = this.this$0;
        chatListPage.launchSuspend(new BroadcastTapJob(chatListPage, str, sessionHost, null));
        return Unit.INSTANCE;
    }
}
