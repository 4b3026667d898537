/*
 * Callback that shows or hides the fragment's double-hit gift button with a 300 ms fade, depending
 * on the Boolean it receives.
 */
package app.call;

import com.garrerix.android.widget.DoubleHitView;

import app.api.ViewIds;
import app.message.util.ChatUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FabVisibilityAction extends Lambda implements Function1 {
  public final CallFragment owner;

  public FabVisibilityAction(CallFragment callFragment) {
    super(1);
    this.owner = callFragment;
  }

  @Override
  public Object invoke(Object obj) {
    // The argument is unboxed, so a null value throws; if the button is missing, either branch
    // does nothing.
    if ((Boolean) obj) {
      DoubleHitView doubleHitFab = (DoubleHitView) this.owner.findCachedView(ViewIds.doubleHitFab);
      if (doubleHitFab != null) {
        ChatUtilsKt.fadeIn(doubleHitFab, 300L);
      }
    } else {
      DoubleHitView doubleHitFab2 = (DoubleHitView) this.owner.findCachedView(ViewIds.doubleHitFab);
      if (doubleHitFab2 != null) {
        ChatUtilsKt.fadeOut(doubleHitFab2, 300L);
      }
    }
    return Unit.INSTANCE;
  }
}
