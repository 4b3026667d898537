package app.call;

import android.widget.TextView;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;
import pub.fury.platform.conf.GiftSpec;

public final class GiftCountBinder extends Lambda implements Function1 {
  public final GiftSpec giftSpec;
  public final int count;

  public GiftCountBinder(GiftSpec giftSpec, int i) {
    super(1);
    this.giftSpec = giftSpec;
    this.count = i;
  }

  @Override
  public Object invoke(Object obj) {
    TextView textView = (TextView) obj;
    Intrinsics.e(textView, "it");
    int i = this.count;
    // Zero or negative shows "x0", 1 to 99 shows the number (5 gives "x5"), anything above 99
    // shows "x99+".
    textView.setText(i <= 0 ? "x0" : i <= 99 ? new StringBuilder().append('x').append(this.count).toString() : i > 99 ? "x99+" : "");
    return Unit.INSTANCE;
  }
}
