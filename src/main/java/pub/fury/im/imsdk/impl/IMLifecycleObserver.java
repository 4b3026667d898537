/*
 * Singleton lifecycle observer that records whether the observed owner is resumed and passes
 * start, resume, stop and destroy events to every registered callback. Callbacks are the keys of
 * the shared observers map. Each event is delivered by applying the matching OnXAction singleton
 * to each key. resumed starts true, turns false on stop and true on resume; start and destroy
 * leave it unchanged.
 */
package pub.fury.im.imsdk.impl;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IMLifecycleObserver implements LifecycleObserver {

  public static final IMLifecycleObserver INSTANCE = new IMLifecycleObserver();

  public static final AtomicBoolean resumed = new AtomicBoolean(true);

  public static ConcurrentHashMap<Function1<Lifecycle.Event, Unit>, Unit> observers = new ConcurrentHashMap<>();

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onActDestroy() {
    forEachObserver(OnDestroyAction.INSTANCE);
  }

  public final void forEachObserver(final Function1<? super Function1<? super Lifecycle.Event, Unit>, Unit> action) {
    // Iterates over a snapshot copy of the keys, so callbacks can add or remove entries in
    // observers during delivery without affecting the current pass.
    for (Function1<Lifecycle.Event, Unit> observer : new HashSet<>(((AbstractMap<Function1<Lifecycle.Event, Unit>, Unit>) observers).keySet())) {
      action.invoke(observer);
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onActResume() {
    resumed.set(true);
    forEachObserver(OnResumeAction.INSTANCE);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onActStart() {
    forEachObserver(OnStartAction.INSTANCE);
  }

  public final boolean isResumed() {
    return resumed.get();
  }

  /** isResumed under the device-status builder's name. */
  public final boolean isForeground() { return isResumed(); }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onActStop() {
    resumed.set(false);
    forEachObserver(OnStopAction.INSTANCE);
  }
}
