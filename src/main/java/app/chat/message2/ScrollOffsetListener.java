/*
 * Scroll listener that records, in the fragment's bottomGap, how far the last attached child sits
 * above the padded bottom of the RecyclerView. It also logs each scroll offset when
 * DebugFlags.enabled is set.
 */
package app.chat.message2;

import app.debug.DebugFlags;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import chat.util.ops.MessageUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollOffsetListener extends RecyclerView.OnScrollListener {
   public final MessageListFragment fragment;

   public ScrollOffsetListener(MessageListFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int x, int y) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      if (DebugFlags.enabled) {
         String message = MessageUtils.concatInt("on scrolled y=", y);
         if (message != null) {
            Log.d("SCROLL", message.toString());
         }
      }

      // Only lists with a LinearLayoutManager are measured; with another manager, or with no
      // children, bottomGap keeps its previous value.
      if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
         int childCount = recyclerView.getChildCount();
         if (childCount > 0) {
            View lastChildView = recyclerView.getChildAt(childCount - 1);
            Intrinsics.checkNotNullExpressionValue(lastChildView, "lastChildView");
            int lastViewBottom = lastChildView.getBottom();
            int listBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            // Free space between the last visible item and the bottom of the list.
            this.fragment.bottomGap = listBottom - lastViewBottom;
         }
      }

   }
}
