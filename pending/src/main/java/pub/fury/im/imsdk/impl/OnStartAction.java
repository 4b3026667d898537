package pub.fury.im.imsdk.impl;

import b0.p.k;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

public final class OnStartAction extends Lambda implements Function1 {

  /**
   * This shared stateless instance is used by onActStart to hand ON_START to each registered
   * observer.
   */
  public static final OnStartAction INSTANCE = new OnStartAction();

  public OnStartAction() {
    super(1);
  }

  @Override
  public Object i(Object p1) {
    Function1<? super k.a, Unit> receiver = (Function1<? super k.a, Unit>) p1;
    Intrinsics.e(receiver, "$receiver");
    receiver.i(k.a.ON_START);
    return Unit.a;
  }
}
