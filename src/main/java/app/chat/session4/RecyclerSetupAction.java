package app.chat.session4;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSetupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatListPage page;

    public RecyclerSetupAction(ChatListPage chatListPage) {
        super(1);
        page = chatListPage;
    }

    @Override
    public Object invoke(Object obj) {
        RecyclerView recyclerView = (RecyclerView) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "$receiver");
        // The recycler gets a ChatScrollListener bound to this action, and the listener reaches
        // the page through it.
        recyclerView.addOnScrollListener(new ChatScrollListener(this));
        return kotlin.Unit.INSTANCE;
    }
}
