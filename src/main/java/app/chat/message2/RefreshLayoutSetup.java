/*
 * Single-instance configuration step for a SmartRefreshLayout that turns off load-more and resets
 * the no-more-data state, returning Unit.
 */
package app.chat.message2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutSetup extends Lambda implements Function1 {
   public static final RefreshLayoutSetup INSTANCE = new RefreshLayoutSetup();

   @Override
   public Object invoke(Object o) {
      SmartRefreshLayout layout = (SmartRefreshLayout) o;
      Intrinsics.checkNotNullParameter(layout, "$receiver");
      layout.setEnableLoadMore(false);
      // Runs after load-more is disabled, so the layout ends with load-more off and no-more-data
      // cleared, whatever its prior state.
      layout.setNoMoreData(false);
      return Unit.INSTANCE;
   }

   public RefreshLayoutSetup() {
      super(1);
   }
}
