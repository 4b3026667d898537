/*
 * Stateless function that takes a lifecycle callback, calls it with ON_STOP and returns Unit.
 * IMLifecycleObserver.onActStop applies the shared INSTANCE to each registered callback after
 * setting resumed to false.
 */
package pub.fury.im.imsdk.impl;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnStopAction extends Lambda implements Function1 {

  public static final OnStopAction INSTANCE = new OnStopAction();

  public OnStopAction() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    Function1<? super Lifecycle.Event, Unit> receiver = (Function1<? super Lifecycle.Event, Unit>) p1;
    Intrinsics.checkNotNullParameter(receiver, "$receiver");
    receiver.invoke(Lifecycle.Event.ON_STOP);
    return Unit.INSTANCE;
  }
}
