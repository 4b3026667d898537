package app.chat.session4;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSetupAction extends h0.t.d.l implements h0.t.c.l {
    public final ChatListPage page;

    public RecyclerSetupAction(ChatListPage chatListPage) {
        super(1);
        page = chatListPage;
    }

    @Override
    public Object i(Object obj) {
        RecyclerView recyclerView = (RecyclerView) obj;
        h0.t.d.k.e(recyclerView, "$receiver");
        // The recycler gets a ChatScrollListener bound to this action, and the listener reaches
        // the page through it.
        recyclerView.i(new ChatScrollListener(this));
        return h0.m.a;
    }
}
