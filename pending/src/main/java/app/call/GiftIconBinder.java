package app.call;

import android.widget.ImageView;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;
import pub.fury.platform.conf.GiftSpec;

/**
 * Loads the gift's image URL into the given ImageView. The int constructor argument is not kept.
 */
public final class GiftIconBinder extends Lambda implements Function1 {
  public final GiftSpec giftSpec;

  @Override
  public Object invoke(Object obj) {
    ImageView imageView = (ImageView) obj;
    Intrinsics.e(imageView, "it");
    app.util.AppUtils.getGlideRequestManager(imageView).w(this.giftSpec.imageUrl).N(imageView);
    return Unit.INSTANCE;
  }

  public GiftIconBinder(GiftSpec giftSpec, int i) {
    super(1);
    this.giftSpec = giftSpec;
  }
}
