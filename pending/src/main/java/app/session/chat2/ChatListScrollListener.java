/*
 * Hides the chat list page's floating views while its RecyclerView is being dragged or is
 * settling, and shows them again once scrolling goes idle. Each scroll-state change calls a static
 * ChatListPage helper with page.this$0; onScrolled only checks its argument for null.
 */
package app.session.chat2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ChatListScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Holds the object whose this$0 is passed to the static show and hide helpers on every state
     * change.
     */
    public final ChatListPageRef page;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                ChatListPage.showFloatingViews(page.this$0);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                ChatListPage.hideFloatingViews(page.this$0);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                ChatListPage.hideFloatingViews(page.this$0);
                break;
            // Any state other than the three shown also shows the views, so an unexpected value
            // never leaves them hidden.
            default:
                ChatListPage.showFloatingViews(page.this$0);
                break;
        }
    }

    public ChatListScrollListener(ChatListPageRef page) {
        this.page = page;
    }
}
