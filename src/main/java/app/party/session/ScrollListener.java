/*
 * RecyclerView scroll listener that, after each scroll, writes the gap between the list's last
 * laid-out child and its padded bottom edge into host.unreadCount of the page reached through
 * owner.
 */
package app.party.session;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.debug.DebugFlags;
import chat.util.ops.MessageUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerViewInit owner;

    public ScrollListener(RecyclerViewInit owner) {
        super();
        this.owner = owner;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Logs dy under the SCROLL tag only when DebugFlags.enabled is set. A null string from
        // concatInt skips the log.
        if (DebugFlags.enabled) {
            String string = MessageUtils.concatInt("on scrolled y=", dy);
            if (string != null) {
                Log.d("SCROLL", string.toString());
            }
        }
        // Other layout managers and an empty list leave unreadCount unchanged.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int childCount = recyclerView.getChildCount();
            if (childCount > 0) {
                View vLast = recyclerView.getChildAt(childCount - 1);
                Intrinsics.checkNotNullExpressionValue(vLast, "lastChildView");
                // Example: height 1000, bottom padding 20 and a last child bottom of 900 store 80.
                // A last child reaching past the padded edge stores a negative value.
                int bottom = vLast.getBottom();
                // Gap between the last child's bottom and the list's visible bottom edge
                this.owner.host.unreadCount = recyclerView.getHeight() - recyclerView.getPaddingBottom() - bottom;
            }
        }
    }
}
