/*
 * Returns the fragment given at construction. PackagePage passes itself, so its view model is kept
 * in the page's own ViewModelStore.
 */
package com.garrerix.android.features.me.packages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment that owns the view model store.
 */
public final class ParentFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
  public final Fragment fragment;

  public ParentFragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Fragment invoke() {
    return this.fragment;
  }
}
