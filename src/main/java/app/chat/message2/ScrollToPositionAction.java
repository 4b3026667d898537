/*
 * Function run on a RecyclerView that smooth-scrolls it toward the end of the fragment's adapter.
 */
package app.chat.message2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollToPositionAction extends Lambda implements Function1 {
   public final MessageListFragment wrapper;

   @Override
   public Object invoke(Object o) {
      RecyclerView view = (RecyclerView) o;
      Intrinsics.checkNotNullParameter(view, "$receiver");
      RecyclerView.Adapter adapter = this.wrapper.getAdapter();
      // The target is the adapter's item count, so ten items give position 10; with no adapter it
      // scrolls toward position 0.
      view.smoothScrollToPosition(adapter != null ? adapter.getItemCount() : 0);
      return Unit.INSTANCE;
   }

   public ScrollToPositionAction(MessageListFragment wrapper) {
      super(1);
      this.wrapper = wrapper;
   }
}
