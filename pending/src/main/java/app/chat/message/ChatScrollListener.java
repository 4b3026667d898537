/*
 * On every scroll event this listener logs the vertical delta when the debug flag is set. For
 * linear layouts it also stores in the owning fragment the distance between the last attached
 * child and the list's padded bottom edge.
 */
package app.chat.message;

import app.debug.DebugFlags;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


/** Keeps the fragment informed of the gap between the last child and the bottom of the list. */
public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final MessageListFragment owner;

    public ChatScrollListener(MessageListFragment messageListFragment) {
        this.owner = messageListFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (DebugFlags.debug) {
            String message = "on scrolled y=" + i2;
            if (message != null) {
                Log.d("SCROLL", message.toString());
            }
        }
        // Other layout managers leave bottomGap untouched.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int childCount = recyclerView.getChildCount();
            if (childCount > 0) {
                View childAt = recyclerView.getChildAt(childCount - 1);
                // Example: height 1000, bottom padding 20 and last child bottom 900 give a gap of
                // 80. A child reaching past the padding gives a negative gap, and an empty list
                // keeps the previous value.
                this.owner.bottomGap = (recyclerView.getHeight() - recyclerView.getPaddingBottom()) - childAt.getBottom();
            }
        }
    }
}
