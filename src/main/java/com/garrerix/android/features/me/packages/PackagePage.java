/*
 * Fragment listing the user's packages in a three-column Epoxy grid. The constructor sets up a
 * lazily created PackageViewModel whose store comes from the fragment returned by
 * ParentFragmentProvider, which here is the page itself, and onCreate launches
 * PackageRefreshCoroutine in that view model's scope. onViewCreated observes the view model: each
 * packages update goes to PackageController, which builds one model per item, and also toggles the
 * empty view, while a failure hides the empty view. Pull-to-refresh and load-more are switched
 * off, and child views are looked up through a per-view cache that is cleared in onDestroyView.
 */
package com.garrerix.android.features.me.packages;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewIds;
import app.packages.refresh.PackageItemEpoxyModel;
import app.packages.refresh.PackageRefreshCoroutine;
import app.packages.refresh.ResetNoMoreDataAction;
import app.gallery.GridDividerDecoration;
import app.util.AppUtils;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.TypedEpoxyController;
import com.garrerix.android.features.me.PackageItem;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;


import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

import pub.fury.lib.meta.Failure;

/**
 * Package page, showing the user's package.
 *
 * @see PackageItem
 */
public final class PackagePage extends BaseRefreshListPage {

  /**
   * Created on first use by findCachedView; it maps a view id to the view found for it.
   */
  public HashMap<Integer, View> viewCache;

  public final int layoutId = 2131558885;

  public final Lazy viewModelLazy;

  /**
   * Static helper used by both observers. It first applies ResetNoMoreDataAction to the refresh
   * layout, then shows the empty view when z is true and hides it otherwise.
   */
  public static final void updateEmptyState(PackagePage packagePage, boolean z) {
    packagePage.configureRefreshLayout(ResetNoMoreDataAction.INSTANCE);
    if (z) {
      packagePage.showEmptyView();
    } else {
      packagePage.hideEmptyView();
    }
  }

  @Override
  public int getLayoutId() {
    return this.layoutId;
  }

  public final PackageViewModel getViewModel() {
    // The first call creates or fetches the view model from the store, and later calls return the
    // same instance.
    return (PackageViewModel) this.viewModelLazy.getValue();
  }

  public PackagePage() {
    ParentFragmentProvider parentFragmentProvider=new ParentFragmentProvider(this);
    // The store is not touched here; the lazy is resolved on the first getViewModel call, which
    // onCreate makes.
    viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PackageViewModel.class), new ViewModelStoreProvider(parentFragmentProvider), null);
  }

  /**
   * Creates an controller to attach models.
   *
   * @return Epoxy controller
   */
  @Override
  public EpoxyController createController(Context context) {
    // Returns a new controller on each call. onViewCreated casts getController() to
    // PackageController, so the two must stay in step.
    return new PackageController();
  }

  @Override // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // The observers are bound to the view lifecycle, so they stop when the view is destroyed and
    // are registered again with each new view.
    getViewModel().packages.observe(getViewLifecycleOwner(), new Observer<List<? extends PackageItem>>() {
        @Override
        public void onChanged(List<? extends PackageItem> list) {
          ((PackageController) PackagePage.this.getController()).setData(list);
          // A null or empty list counts as empty: an empty list adds no models and shows the empty
          // view.
          PackagePage.updateEmptyState(PackagePage.this, list == null || list.isEmpty());
        }
    });
    ((MaterialToolbar) findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            PackagePage.this.navigateBack();
        }
    });
    // Turns off refresh and load-more, so neither gesture starts a load.
    configureRefreshLayout(RefreshLayoutConfigurer.INSTANCE);
    configureRecyclerView(EpoxyRecyclerConfigurer.INSTANCE);
    getViewModel().failure.observe(getViewLifecycleOwner(), new Observer<Failure>() {
        @Override
        public void onChanged(Failure failure) {
          // A failure always passes false, so the empty view is hidden whatever the last list was.
          PackagePage.updateEmptyState(PackagePage.this, false);
        }
    });
  }

  @Override
  public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter() {
    return new ClassicsFooter(getContext());
  }

  @Override
  public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader() {
    return AppUtils.createHeader(getContext());
  }

  @Override
  public RecyclerView.ItemDecoration createItemDecoration() {
    return new GridDividerDecoration(3, 0.0f, 0, true, 0, 20);
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager() {
    // Span count 3 with orientation 1, which is RecyclerView.VERTICAL, and no reversed layout.
    return new GridLayoutManager(getContext(), 3, 1, false);
  }

  @Override
  public void hideEmptyView() {
    LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.emptyView);
    // findCachedView returns null when getView() is null; the toggle is then skipped.
    if (linearLayout != null) {
        androidx.core.view.ViewKt.setVisible(linearLayout, false);
    }
  }

  @Override
  public void showEmptyView() {
    LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.emptyView);
    if (linearLayout != null) {
        androidx.core.view.ViewKt.setVisible(linearLayout, true);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    PackageViewModel viewModel = getViewModel();
    if (viewModel != null) {
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared rather than when the view goes away.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PackageRefreshCoroutine(viewModel, null));
        return;
    }
    throw null;
  }

  /**
   * Holds the loaded packages and the load failures.
   */
  public static final class PackageViewModel extends ViewModel {
    /**
     * Feeds the grid through the observer set in onViewCreated, while failure only hides the empty
     * view.
     */
    public final MutableLiveData<List<PackageItem>> packages = new MutableLiveData<>();
    public final MutableLiveData<Failure> failure = new MutableLiveData<>();
  }

  /**
   * Builds one model for each package item.
   */
  public static final class PackageController extends TypedEpoxyController {
    @Override
    public void buildModels(Object obj) {
      // The untyped override forwards to the typed one with an unchecked cast.
      buildModels((List<PackageItem>) obj);
    }

    public void buildModels(List<PackageItem> list) {
      if (list != null) {
        int i = 0;
        for (Object obj : list) {
          int i2 = i + 1;
          // i turns negative only if the index overflows int; in that case throwIndexOverflow
          // throws rather than using a negative id.
          if (i >= 0) {
            PackageItem packageItem = (PackageItem) obj;
            PackageItemEpoxyModel packageItemEpoxyModel = new PackageItemEpoxyModel();
            // The id is the list position, so a package that moves to a new position gets a new
            // id, and Epoxy treats it as a new model.
            packageItemEpoxyModel.id(i);
            packageItemEpoxyModel.imageUrl(packageItem.imageUrl);
            packageItemEpoxyModel.title(packageItem.title);
            packageItemEpoxyModel.count(packageItem.count);
            add(packageItemEpoxyModel);
            i = i2;
          } else {
            CollectionsKt.throwIndexOverflow();
            throw null;
          }
        }
      }
    }
  }

  /**
   * The map is created on first lookup. When getView() is null, nothing is cached and null is returned.
   */
  @Override
  public View findCachedView(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }
    View view = this.viewCache.get(Integer.valueOf(i));
    // A null result from findViewById is cached, but get returns null for it. The next call
    // searches getView() again.
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      this.viewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }

  @Override
  public void clearViewCache() {
    HashMap<Integer, View> hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onDestroyView() {
    // The cache is cleared after super.onDestroyView, so later lookups search getView() again instead of returning
    // views cached earlier.
    super.onDestroyView();
    clearViewCache();
  }

  /** Sets up the list view (an EpoxyRecyclerView). */
  public void configureRecyclerView(kotlin.jvm.functions.Function1<com.airbnb.epoxy.EpoxyRecyclerView, kotlin.Unit> block) {
    // The recycler passed in is cast to EpoxyRecyclerView, so a recycler of any other type fails
    // with a ClassCastException.
    runOnRecycler(recycler -> block.invoke((com.airbnb.epoxy.EpoxyRecyclerView) recycler));
  }
}
