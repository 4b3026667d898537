/*
 * Stateless function that takes a lifecycle callback, calls it with ON_DESTROY and returns Unit.
 * IMLifecycleObserver.onActDestroy applies the shared INSTANCE to each registered callback, so no
 * per-event allocation is needed.
 */
package pub.fury.im.imsdk.impl;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnDestroyAction extends Lambda implements Function1 {

  public static final OnDestroyAction INSTANCE = new OnDestroyAction();

  public OnDestroyAction() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    Function1<? super Lifecycle.Event, Unit> receiver = (Function1<? super Lifecycle.Event, Unit>) p1;
    Intrinsics.checkNotNullParameter(receiver, "$receiver");
    receiver.invoke(Lifecycle.Event.ON_DESTROY);
    return Unit.INSTANCE;
  }
}
