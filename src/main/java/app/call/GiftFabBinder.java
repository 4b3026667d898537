/*
 * Callback that takes a gift spec and a count and sets up the fragment's double-hit button: its
 * top icon loads the gift image and its counter shows the capped count label.
 */
package app.call;

import com.garrerix.android.widget.DoubleHitView;

import app.api.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.platform.conf.GiftSpec;

public final class GiftFabBinder extends Lambda implements Function2 {
  public final CallFragment fragment;

  public GiftFabBinder(CallFragment callFragment) {
    super(2);
    this.fragment = callFragment;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    GiftSpec giftSpec = (GiftSpec) obj;
    // The count arrives as any Number and is narrowed to int; nothing is set when the button view
    // is absent.
    int i = ((Number) obj2).intValue();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(giftSpec, "giftSpec");
    DoubleHitView doubleHitFab = (DoubleHitView) this.fragment.findCachedView(ViewIds.doubleHitFab);
    if (doubleHitFab != null) {
      doubleHitFab.setUpTopIcon(new GiftIconBinder(giftSpec, i));
      doubleHitFab.setUpDoubleHitCountTimes(new GiftCountBinder(giftSpec, i));
    }
    return Unit.INSTANCE;
  }
}
