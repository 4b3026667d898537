package com.garrerix.android.features.me.packages;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the owner returned by the owner producer.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

  public final Function0 ownerProducer;

  public ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public ViewModelStore invoke() {
    // The producer is invoked on every call. Its result must be a ViewModelStoreOwner, or
    // ClassCastException is thrown.
    return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
  }
}
