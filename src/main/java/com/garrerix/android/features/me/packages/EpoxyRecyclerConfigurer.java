/*
 * Shared singleton that PackagePage applies to its list. It sets left, top and right padding to 8
 * dp converted to pixels, with no bottom padding, and sets 8 dp spacing between items. It returns
 * Unit and only changes the view passed in.
 */
package com.garrerix.android.features.me.packages;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.util.DensityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Epoxy RecyclerView configuration.
 */
public final class EpoxyRecyclerConfigurer extends Lambda<Unit> implements Function1<EpoxyRecyclerView, Unit> {

  public static final EpoxyRecyclerConfigurer INSTANCE = new EpoxyRecyclerConfigurer();

  public EpoxyRecyclerConfigurer() {
    super(1);
  }

  @Override
  public Unit invoke(EpoxyRecyclerView epoxyRecyclerView) {
    EpoxyRecyclerView epoxyRecyclerView2 = epoxyRecyclerView;
    float f = 8;
    epoxyRecyclerView2.setPadding(DensityKt.dpToPx(f), DensityKt.dpToPx(f), DensityKt.dpToPx(f), 0);
    epoxyRecyclerView2.setItemSpacingDp(8);
    return Unit.INSTANCE;
  }
}
