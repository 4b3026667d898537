/*
 * Shared singleton that turns off pull-to-refresh, load-more and auto load-more on the
 * SmartRefreshLayout passed in. PackagePage applies it in onViewCreated, so its list is loaded by
 * the coroutine started in onCreate rather than by gestures.
 */
package com.garrerix.android.features.me.packages;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Smart refresh Settings.
 */
public final class RefreshLayoutConfigurer extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {

  public static final RefreshLayoutConfigurer INSTANCE = new RefreshLayoutConfigurer();

  public RefreshLayoutConfigurer() {
    super(1);
  }

  @Override
  public Unit invoke(SmartRefreshLayout smartRefreshLayout) {
    SmartRefreshLayout smartRefreshLayout2 = smartRefreshLayout;
    smartRefreshLayout2.setEnableRefresh(false);
    smartRefreshLayout2.setEnableLoadMore(false);
    smartRefreshLayout2.setEnableAutoLoadMore(false);
    return Unit.INSTANCE;
  }
}
