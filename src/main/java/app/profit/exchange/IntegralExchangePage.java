/*
 * Shows the points balance and a two-column grid of exchange offers, with a tab layout switching
 * the grid between a diamonds adapter and a money adapter. onCreate starts the data load in the
 * exchange view model's scope. onViewCreated refreshes the balance, wires the toolbar, tabs and
 * item clicks, and fills the adapters from live data. The balance comes from a UserViewModel in
 * the activity's store. A click exchanges an offer only when the balance covers its needScore;
 * otherwise it shows a toast.
 */
package app.profit.exchange;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewIds;
import app.gallery.GridDividerDecoration;
import app.message.util.ChatUtilsKt;
import app.navigation.NavigationHost;
import app.navigation.base.BaseFragment2;
import app.profile.edit.UserViewModel;
import app.util.AppUtils;
import app.util.DensityKt;

import androidx.lifecycle.Observer;

import com.garrerix.android.features.me.profit.ExchangeDiamondsModel;
import com.garrerix.android.features.me.profit.ExchangeMoneyModel;
import com.garrerix.android.features.me.profit.ProfitInfo;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/// 积分兑换
public final class IntegralExchangePage extends BaseFragment2 {
  public final int layoutId = 2131558550;
  /**
   * Maps view ids to views under the current root; onDestroyView empties it so a recreated view
   * hierarchy is never served views from the old one.
   */
  public HashMap viewCache;

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  /**
   * Looks each id up under the root view getView() once and then serves it from viewCache. Returns null
   * while getView() is null, and nothing is cached in that case.
   */
  public View findCachedView(int id) {
    if (viewCache == null) viewCache = new HashMap();
    View view = (View) viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      } else {
        view = root.findViewById(id);
        // A null from findViewById is stored too, but get then yields null again, so a missing id
        // is simply looked up afresh on the next call.
        viewCache.put(id, view);
      }
    }
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Started in onCreate, so the load runs once per fragment instance rather than on each view
    // recreation, and viewModelScope cancels it when that view model is cleared.
    ExchangeViewModel viewModel = getExchangeViewModel();
    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntegralDataCoroutine(viewModel, null));
  }

  /**
   * The store comes from the owner that FragmentProvider returns, through selector 1; the null
   * factory producer leaves the default factory in use.
   */
  public final kotlin.Lazy exchangeViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExchangeViewModel.class), new ViewModelStoreProvider(1, new FragmentProvider(this)), null);
  /**
   * Selector 0 takes the hosting activity's ViewModelStore, so this UserViewModel is the instance
   * the activity and its other fragments see. Both lazies may be read only once the fragment is
   * attached.
   */
  public final kotlin.Lazy profitViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreProvider(0, this), new ActivityProvider(this));

  public final UserViewModel getProfitViewModel() {
    return (UserViewModel) profitViewModel.getValue();
  }

  public final ExchangeViewModel getExchangeViewModel() {
    return (ExchangeViewModel) exchangeViewModel.getValue();
  }

  /**
   * Selects the diamond tab item, deselects the money one and puts diamondAdapter on the grid;
   * showMoneyTab below does the reverse. When no view is present, each null check skips its step.
   */
  public static final void showDiamondTab(IntegralExchangePage page) {
    View view = (TabItem) page.findCachedView(ViewIds.exchangeDiamond);
    if (view != null) view.setSelected(true);
    View view2 = (TabItem) page.findCachedView(ViewIds.exchangeMoney);
    if (view2 != null) view2.setSelected(false);
    RecyclerView view3 = (RecyclerView) page.findCachedView(ViewIds.recyclerView);
    if (view3 != null) view3.setAdapter(page.diamondAdapter);
  }

  public static final void showMoneyTab(IntegralExchangePage page) {
    View view = (TabItem) page.findCachedView(ViewIds.exchangeDiamond);
    if (view != null) view.setSelected(false);
    View view2 = (TabItem) page.findCachedView(ViewIds.exchangeMoney);
    if (view2 != null) view2.setSelected(true);
    RecyclerView view3 = (RecyclerView) page.findCachedView(ViewIds.recyclerView);
    if (view3 != null) view3.setAdapter(page.moneyAdapter);
  }

  public DiamondAdapter diamondAdapter;
  public MoneyAdapter moneyAdapter;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Requested on every view creation so the balance is current each time the page is shown.
    getProfitViewModel().refreshProfitData();
    ((MaterialToolbar) findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        goBack();
      }
    });
    ((MaterialToolbar) findCachedView(ViewIds.toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public final boolean onMenuItemClick(MenuItem it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        // toolbar menu item that opens the integral detail page
        if (it.getItemId() == ViewIds.menu_integral_detail) {
          routerOf(IntegralExchangePage.this).navigate("integralDetail", null, null, null);
          // Returning true marks the click handled; other item ids return false.
          return true;
        }
        return false;
      }
    });
    // Observed with the view lifecycle owner, so the observer goes away with the view; a null
    // ProfitInfo is shown as 0.
    getProfitViewModel().profitInfo.observe(getViewLifecycleOwner(), new Observer<ProfitInfo>() {
      @Override
      public void onChanged(ProfitInfo info) {
        TextView it = (TextView) findCachedView(ViewIds.integralLeftTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "integralLeftTextView");
        it.setText(String.valueOf(info != null ? info.integral : 0));
      }
    });
    TabLayout tabLayout = (TabLayout) findCachedView(ViewIds.integralExchangeTabLayout);
    // Select and reselect follow one rule: position 0 shows diamonds, and any other position or a
    // null tab shows money. Reselect matters because the enabledLiveData observer calls selectTab
    // on tab 0, and TabLayout reports a reselect when that tab is already current.
    TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(TabLayout.Tab tab) {
        if (tab != null && tab.getPosition() == 0)
          showDiamondTab(IntegralExchangePage.this);
        else
          showMoneyTab(IntegralExchangePage.this);
      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null && tab.getPosition() == 0)
          showDiamondTab(IntegralExchangePage.this);
        else
          showMoneyTab(IntegralExchangePage.this);
      }

      // Nothing to undo, since each show method sets both tab items and the adapter.
      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }
    };
    tabLayout.addOnTabSelectedListener(tabListener);
    // Reads the balance at click time through currentIntegral and refuses the exchange when the
    // balance is below needScore. With 80 points, an offer needing 100 shows the toast; exactly
    // 100 passes, because equal is not less, and starts ExchangeDiamondsCoroutine.
    final class DiamondClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      DiamondClickHandler() {
        super(1);
      }

      @Override
      public Object invoke(Object o) {
        ExchangeDiamondsModel it = (ExchangeDiamondsModel) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$receiver");
        if (currentIntegral(IntegralExchangePage.this) < it.needScore) {
          AppUtils.showToast(getContext(), "积分不足");
        } else {
          launchCoroutine(new ExchangeDiamondsCoroutine(IntegralExchangePage.this, it, null));
        }
        return kotlin.Unit.INSTANCE;
      }
    }
    diamondAdapter = new DiamondAdapter();
    diamondAdapter.itemClickListener = new DiamondClickHandler();
    // Same check for money offers; it reads the live balance and never consults the canExchange
    // flag set by the money observer below.
    final class MoneyClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      MoneyClickHandler() {
        super(1);
      }

      @Override
      public Object invoke(Object o) {
        ExchangeMoneyModel it = (ExchangeMoneyModel) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$receiver");
        if (currentIntegral(IntegralExchangePage.this) < it.needScore) {
          AppUtils.showToast(getContext(), "积分不足");
        } else {
          launchCoroutine(new ExchangeMoneyCoroutine(IntegralExchangePage.this, it, null));
        }
        return kotlin.Unit.INSTANCE;
      }
    }
    moneyAdapter = new MoneyAdapter();
    moneyAdapter.itemClickListener = new MoneyClickHandler();
    RecyclerView view1 = (RecyclerView) findCachedView(ViewIds.recyclerView);
    view1.setLayoutManager(new GridLayoutManager(view1.getContext(), 2, RecyclerView.VERTICAL, false));
    view1.addItemDecoration(new GridDividerDecoration(2, 0.0F, 0, true, DensityKt.dpToPx(4), 4));
    getExchangeViewModel().diamondsLiveData.observe(getViewLifecycleOwner(), new Observer<List<? extends ExchangeDiamondsModel>>() {
      @Override
      public void onChanged(List<? extends ExchangeDiamondsModel> list) {
        // Null or empty becomes EmptyList; otherwise toList copies the items so the adapter holds
        // its own snapshot, and notifyDataSetChanged then redraws the whole grid.
        diamondAdapter.items = (list == null || list.isEmpty()) ? kotlin.collections.EmptyList.INSTANCE : kotlin.collections.CollectionsKt.toList(list);
        diamondAdapter.notifyDataSetChanged();
      }
    });
    // ProfitPairCombiner packs the money list and the profit info into one Pair, so this observer
    // can judge every offer against the balance.
    ChatUtilsKt.combineLiveData(getExchangeViewModel().moneyLiveData, getProfitViewModel().profitInfo, ProfitPairCombiner.INSTANCE).observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        Collection items = null;
        List list = (List) pair.getFirst();
        if (list != null) {
          for (ExchangeMoneyModel model : (List<ExchangeMoneyModel>) list) {
            ProfitInfo info = (ProfitInfo) pair.getSecond();
            // Compares the point cost against the integral balance. For example, with integral 150
            // an item costing 100 points is exchangeable and one costing 200 is not.
            model.canExchange = model.needScore <= (info != null ? info.integral : 0);
          }
          items = list;
        }
        moneyAdapter.items = (items == null || items.isEmpty()) ? kotlin.collections.EmptyList.INSTANCE : kotlin.collections.CollectionsKt.toList(items);
        moneyAdapter.notifyDataSetChanged();
      }
    });
    // The emitted Boolean is never read: any emission, true or false, selects tab 0 and brings
    // back the diamond offers.
    getExchangeViewModel().enabledLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean it) {
        TabLayout.Tab tab = ((TabLayout) findCachedView(ViewIds.integralExchangeTabLayout)).getTabAt(0);
        ((TabLayout) findCachedView(ViewIds.integralExchangeTabLayout)).selectTab(tab, true);
      }
    });
  }

  public static final UserViewModel profitViewModelOf(IntegralExchangePage page) {
    return page.getProfitViewModel();
  }

  /**
   * Falls back to 0 while no ProfitInfo is loaded, so any offer with a positive needScore is
   * refused until one arrives.
   */
  public static final int currentIntegral(IntegralExchangePage page) {
    ProfitInfo info = page.getProfitViewModel().profitInfo.getValue();
    return info != null ? info.integral : 0;
  }

  public static final NavigationHost routerOf(IntegralExchangePage page) {
    return page.getNavigationHost();
  }

  @Override
  public void clearCachedViews() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared after super.onDestroyView so the next view hierarchy starts with an empty cache.
    this.clearCachedViews();
  }
}
