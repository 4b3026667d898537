/*
 * Scroll listener that hides the list page's floating buttons while the RecyclerView is moving and
 * shows them again once it stops. It reaches the page through the RecyclerSetupAction that created
 * it.
 */
package app.chat.session4;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerSetupAction owner;

    public ChatScrollListener(RecyclerSetupAction recyclerSetupAction) {
        owner = recyclerSetupAction;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.q
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // State 0 is RecyclerView's idle state and shows the buttons. States 1 (dragging) and 2
        // (settling) hide them, and any other value falls back to showing them.
        if (i == 0) {
            owner.page.showFloatingButtons();
        } else if (i == 1) {
            owner.page.hideFloatingButtons();
        } else if (i != 2) {
            owner.page.showFloatingButtons();
        } else {
            owner.page.hideFloatingButtons();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.q
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
