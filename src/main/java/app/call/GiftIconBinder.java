/*
 * Callback that loads the gift's image URL into the given ImageView with Glide, using the request
 * manager obtained for that view.
 */
package app.call;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.platform.conf.GiftSpec;

public final class GiftIconBinder extends Lambda implements Function1 {
  public final GiftSpec giftSpec;

  @Override
  public Object invoke(Object obj) {
    ImageView imageView = (ImageView) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "it");
    // The spec's imageUrl is read each time invoke runs, not when the binder is built.
    app.util.AppUtils.getGlideRequestManager(imageView).load(this.giftSpec.imageUrl).into(imageView);
    return Unit.INSTANCE;
  }

  public GiftIconBinder(GiftSpec giftSpec, int i) {
    super(1);
    this.giftSpec = giftSpec;
  }
}
