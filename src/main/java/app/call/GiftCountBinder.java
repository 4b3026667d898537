/*
 * Callback that writes the gift's combo count into a TextView as an x-prefixed label.
 */
package app.call;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.platform.conf.GiftSpec;

public final class GiftCountBinder extends Lambda implements Function1 {
  public final GiftSpec giftSpec;
  public final int count;

  public GiftCountBinder(GiftSpec giftSpec, int count) {
    super(1);
    this.giftSpec = giftSpec;
    this.count = count;
  }

  @Override
  public Object invoke(Object obj) {
    TextView textView = (TextView) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "it");
    int i = this.count;
    // Examples: 0 or -3 give x0, 42 gives x42 and 150 gives x99+, because counts above 99 are
    // capped.
    textView.setText(i <= 0 ? "x0" : i <= 99 ? new StringBuilder().append('x').append(this.count).toString() : i > 99 ? "x99+" : "");
    return Unit.INSTANCE;
  }
}
