/*
 * Paged list page of withdraw records, driven by WithdrawRecordViewModel. onViewCreated wires the
 * toolbar back button, starts a first reload, and observes both records and failures. Each records
 * update finishes the refresh indicators, shows or hides the empty view, and passes the list to a
 * WithdrawRecordController. Pull-to-refresh reloads from page zero, while load-more launches
 * WithdrawRecordRefreshCoroutine with false on the view model's scope. Views come from a HashMap
 * cache that is filled from getView() and cleared in onDestroyView.
 */
package app.profit.exchange;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.airbnb.epoxy.EpoxyController;
import app.api.ViewIds;
import com.garrerix.android.features.me.profit.WithdrawRecordController;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import pub.fury.lib.meta.Failure;

/**
 * 用户取现-记录
 */
public final class WithdrawRecordFragment
  extends BaseRefreshListPage
{
  public HashMap viewCache;
  public final int layoutId = 2131558615;
  /**
   * The view model is created on the first getViewModel call, not at construction. Its store comes
   * from ViewModelStoreProvider wrapping FragmentProvider(this).
   */
  public final Lazy viewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WithdrawRecordViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
  
  /**
   * Every records update and non-null failure passes through here, so the refresh indicators
   * finish before the empty view changes. isEmpty true shows the empty view, and false hides it.
   */
  public static final void updateEmptyState(WithdrawRecordFragment fragment, boolean isEmpty)
  {
    fragment.resetRefreshLayout(RefreshLayoutResetAction.INSTANCE);
    if (isEmpty)
    {
      fragment.showEmptyView();
      return;
    }
    fragment.hideEmptyView();
  }
  
  public final WithdrawRecordViewModel getViewModel()
  {
    return (WithdrawRecordViewModel)viewModelDelegate.getValue();
  }
  
  @Override
  public int getLayoutId()
  {
    return layoutId;
  }
  
  /**
   * Returns null without caching anything when getView() is null. Each later call looks the view up again
   * until getView() is set.
   */
  @Override
  public View findCachedView(int viewId)
  {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View cachedView = (View)viewCache.get(viewId);
    View foundView = cachedView;
    if (cachedView == null)
    {
      cachedView = getView();
      if (cachedView == null) {
        return null;
      }
      foundView = cachedView.findViewById(viewId);
      viewCache.put(viewId, foundView);
    }
    return foundView;
  }
  
  @Override
  public RefreshFooter createRefreshFooter()
  {
    return new ClassicsFooter(getContext());
  }
  
  @Override
  public RefreshHeader createRefreshHeader()
  {
    return app.util.AppUtils.createHeader(getContext());
  }
  
  @Override
  public void hideEmptyView()
  {
    // A null lookup, for example before the view exists, leaves the visibility unchanged.
    LinearLayout emptyView = (LinearLayout)findCachedView(ViewIds.emptyView);
    if (emptyView != null) {
      androidx.core.view.ViewKt.setVisible(emptyView, false);
    }
  }
  
  @Override
  public void onLoadMore(RefreshLayout refreshLayout)
  {
    Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    WithdrawRecordViewModel viewModel = getViewModel();
    if (viewModel == null) {
      throw null;
    }
    // false marks this launch as load-more, as opposed to the true that reload passes. pageIndex
    // is not reset here.
    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawRecordRefreshCoroutine(viewModel, false, null));
  }
  
  @Override
  public void onRefresh(RefreshLayout refreshLayout)
  {
    Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    // reload sets pageIndex to 0 before fetching.
    getViewModel().reload();
  }
  
  @Override
  public void showEmptyView()
  {
    LinearLayout emptyView = (LinearLayout)findCachedView(ViewIds.emptyView);
    if (emptyView != null) {
      androidx.core.view.ViewKt.setVisible(emptyView, true);
    }
  }
  
  @Override
  public EpoxyController createController(Context context)
  {
    Intrinsics.checkNotNullParameter(context, "context");
    // context must be non-null, but it is not passed to the controller.
    return new WithdrawRecordController();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ((MaterialToolbar)findCachedView(ViewIds.toolbar)).setNavigationOnClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        WithdrawRecordFragment.this.navigateBack();
      }
    });
    // reload starts before the observers attach. LiveData still delivers its latest value once
    // observing begins, so a fast result is not lost.
    getViewModel().reload();
    getViewModel().recordsLiveData.observe(getViewLifecycleOwner(), (Observer)new Observer()
    {
      @Override
      public void onChanged(Object value)
      {
        List records = (List)value;
        WithdrawRecordFragment fragment = WithdrawRecordFragment.this;
        boolean isEmpty;
        // A null list and an empty list both count as empty; for example, an empty first page
        // shows the empty view. setData still receives that null or empty list.
        if ((records == null) || (records.isEmpty())) {
          isEmpty = true;
        } else {
          isEmpty = false;
        }
        WithdrawRecordFragment.updateEmptyState(fragment, isEmpty);
        ((WithdrawRecordController)WithdrawRecordFragment.this.getController()).setData(records);
      }
    });
    getViewModel().failureLiveData.observe(getViewLifecycleOwner(), (Observer)new Observer()
    {
      @Override
      public void onChanged(Object value)
      {
        // Only a non-null failure acts: it finishes the refresh indicators and hides the empty
        // view. A failure reset to null does nothing.
        if ((Failure)value != null) {
          WithdrawRecordFragment.updateEmptyState(WithdrawRecordFragment.this, false);
        }
      }
    });
  }
  
  @Override
  public void clearViewCache()
  {
    HashMap cache = viewCache;
    if (cache != null) {
      cache.clear();
    }
  }
  
  @Override
  public void onDestroyView()
  {
    // The cache is cleared after super, so a recreated view is searched again instead of returning
    // views from the old one.
    super.onDestroyView();
    clearViewCache();
  }
}
