/*
 * LiveData observer that takes a pair of a chat list and a Long, stores the list on the page and
 * pushes both to the page's Chat2ListController.
 */
package app.chat.session4;

import com.garrerix.android.features.chat2.Chat2ListController;

import java.util.List;

public final class ChatListObserver<T> implements androidx.lifecycle.Observer {
    public final ChatListPage page;

    public ChatListObserver(ChatListPage chatListPage) {
        page = chatListPage;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        List list = (List) pair.getFirst();
        Long second = (Long) pair.getSecond();
        // The list is saved on the page first, so the controller receives the same reference the
        // page keeps in chats.
        page.chats = list;
        ((Chat2ListController) page.getController()).setData(page.chats, second);
    }
}
