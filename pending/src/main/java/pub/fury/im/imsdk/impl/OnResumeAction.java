package pub.fury.im.imsdk.impl;

import b0.p.k;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

public final class OnResumeAction extends Lambda implements Function1 {

  /**
   * This shared stateless instance is used by onActResume to hand ON_RESUME to each registered
   * observer.
   */
  public static final OnResumeAction INSTANCE = new OnResumeAction();

  public OnResumeAction() {
    super(1);
  }

  @Override
  public Object i(Object p1) {
    Function1<? super k.a, Unit> receiver = (Function1<? super k.a, Unit>) p1;
    Intrinsics.e(receiver, "$receiver");
    receiver.i(k.a.ON_RESUME);
    return Unit.a;
  }
}
