/*
 * Applies a captured flag to a SmartRefreshLayout's pull-to-refresh.
 */
package app.chat.message2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutToggle extends Lambda implements Function1 {
   /**
    * Fixed at construction; build a new toggle to apply the opposite state.
    */
   public final boolean disabled;

   @Override
   public Object invoke(Object o) {
      SmartRefreshLayout layout = (SmartRefreshLayout) o;
      Intrinsics.checkNotNullParameter(layout, "$receiver");
      // The flag is inverted: disabled true turns refresh off and disabled false turns it on,
      // while load-more is left untouched.
      layout.setEnableRefresh(!this.disabled);
      return Unit.INSTANCE;
   }

   public RefreshLayoutToggle(boolean disabled) {
      super(1);
      this.disabled = disabled;
   }
}
