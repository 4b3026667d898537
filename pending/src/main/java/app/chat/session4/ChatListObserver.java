package app.chat.session4;

import com.garrerix.android.features.chat2.Chat2ListController;

import java.util.List;

public final class ChatListObserver<T> implements b0.p.z {
    public final ChatListPage page;

    public ChatListObserver(ChatListPage chatListPage) {
        page = chatListPage;
    }

    @Override // b0.p.z
    public void a(Object obj) {
        // The pair carries the chat list first and a Long second, and both go on to the
        // controller.
        h0.f pair = (h0.f) obj;
        List list = (List) pair.a_4;
        Long second = (Long) pair.b;
        // The list is stored on the page first, so page.chats and the controller's data are the
        // same list.
        page.chats = list;
        ((Chat2ListController) page.getController()).setData(page.chats, second);
    }
}
