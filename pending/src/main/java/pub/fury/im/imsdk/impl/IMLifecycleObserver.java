package pub.fury.im.imsdk.impl;

import b0.p.a0_2;
import b0.p.k;
import b0.p.p;

import h0.Unit;
import h0.t.c.Function1;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IMLifecycleObserver implements p {

  public static final IMLifecycleObserver INSTANCE = new IMLifecycleObserver();

  /**
   * This starts as true, so isResumed reports true until the first ON_STOP.
   */
  public static final AtomicBoolean resumed = new AtomicBoolean(true);

  /**
   * Only the keys act as observers; the Unit values carry nothing.
   */
  public static ConcurrentHashMap<Function1<k.a, Unit>, Unit> observers = new ConcurrentHashMap<>();

  @a0_2(k.a.ON_DESTROY)
  public final void onActDestroy() {
    forEachObserver(OnDestroyAction.INSTANCE);
  }

  public final void forEachObserver(final Function1<? super Function1<? super k.a, Unit>, Unit> action) {
    // Iterating a copy of the keys lets observers register or remove themselves during dispatch
    // without disturbing this loop.
    for (Function1<k.a, Unit> observer : new HashSet<>(((AbstractMap<Function1<k.a, Unit>, Unit>) observers).keySet())) {
      action.i(observer);
    }
  }

  @a0_2(k.a.ON_RESUME)
  public final void onActResume() {
    // The flag is set before observers run, so they already see the resumed state.
    resumed.set(true);
    forEachObserver(OnResumeAction.INSTANCE);
  }

  @a0_2(k.a.ON_START)
  public final void onActStart() {
    forEachObserver(OnStartAction.INSTANCE);
  }

  public final boolean isResumed() {
    return resumed.get();
  }

  @a0_2(k.a.ON_STOP)
  public final void onActStop() {
    // The flag is cleared before observers run, so they already see the stopped state.
    resumed.set(false);
    forEachObserver(OnStopAction.INSTANCE);
  }
}
