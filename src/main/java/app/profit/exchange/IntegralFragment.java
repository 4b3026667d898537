/*
 * Paged list screen for score exchange details, built on BaseRefreshListPage with an
 * IntegralController as its Epoxy controller. onViewCreated wires the toolbar, enables load-more,
 * observes the view model's details and failures, and then starts a refresh. Each details update
 * toggles the empty view and hands the list to the controller. Pull-down calls the view model's
 * refresh, and load-more launches a paging coroutine in the view model's scope. The keyword click
 * handler set in createController is detached in onDestroyView.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.garrerix.android.features.me.profit.IntegralController;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.api.ViewIds;
import app.navigation.NavigationHost;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import pub.fury.lib.meta.Failure;

public final class IntegralFragment extends BaseRefreshListPage {
    public HashMap _$_findViewCache;
    public final int layoutId;
    /**
     * Lazily created view model, obtained through a store provider that wraps this fragment; it is
     * first read in onViewCreated.
     */
    public final Lazy viewModel$delegate;

    public IntegralFragment() {
        layoutId = 2131558551;
        FragmentProvider ownerProducer = new FragmentProvider(this);
        viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(IntegralExchangeDetailViewModel.class),
                new ViewModelStoreProvider(ownerProducer), null);
    }

    /** The navigation controller the keyword links are opened with. */
    public static final NavigationHost getController(IntegralFragment fragment) {
        return fragment.getNavigationHost();
    }

    /**
     * Static accessor that gives other classes this fragment's navigation host; it returns the
     * same value as getController.
     */
    public static final NavigationHost accessNavigationHost(IntegralFragment fragment) {
        return fragment.getNavigationHost();
    }

    // Shows the empty view when there is no data, hides it otherwise
    public static final void updateEmptyState(IntegralFragment fragment, boolean isEmpty) {
        // RefreshLayoutResetAction is applied first in both cases, before the empty view is shown
        // or hidden.
        fragment.configRefreshLayout(RefreshLayoutResetAction.INSTANCE);
        if (isEmpty) {
            fragment.showEmptyView();
        } else {
            fragment.hideEmptyView();
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Caches findViewById results by id for the current view. It returns null when no view exists.
     * A null lookup is stored but not trusted: the next call searches the view again.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public RefreshHeader createRefreshHeader() {
        return AppUtils.createHeader(getContext());
    }

    @Override
    public void hideEmptyView() {
        LinearLayout emptyView = (LinearLayout) _$_findCachedViewById(ViewIds.emptyView);
        if (emptyView != null) {
            androidx.core.view.ViewKt.setVisible(emptyView, false);
        }
    }

    @Override
    public void onDestroyView() {
        ((IntegralController) getController()).setOnKeyWordsClick(null);
        super.onDestroyView();
        // Clearing after super stops views of the destroyed layout being returned once a new view
        // is created.
        clearViewCache();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        IntegralExchangeDetailViewModel viewModel = getViewModel();
        // Load-more does not call refresh. It launches IntegralDetailRefreshCoroutine with false
        // in the view model's scope, which outlives this view.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntegralDetailRefreshCoroutine(viewModel, false, null));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down reload starts again from the first page.
        getViewModel().refresh();
    }

    @Override
    public void showEmptyView() {
        LinearLayout emptyView = (LinearLayout) _$_findCachedViewById(ViewIds.emptyView);
        if (emptyView != null) {
            androidx.core.view.ViewKt.setVisible(emptyView, true);
        }
    }

    @Override
    public EpoxyController createController(Context context) {
        IntegralController controller = new IntegralController();
        controller.setOnKeyWordsClick(new ClickKeywordsHandler(this));
        return controller;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MaterialToolbar) _$_findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(v -> navigateUp());
        // Turns on load-more and auto load-more for this list.
        configureRefreshLayout(RefreshLayoutConfigurer.instance);
        getViewModel().detailsLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                List detailList = (List) value;
                // A null or empty list shows the empty view. The list, null included, is still
                // handed to the controller.
                updateEmptyState(IntegralFragment.this, detailList == null || detailList.isEmpty());
                ((IntegralController) IntegralFragment.this.getController()).setData(detailList);
            }
        });
        getViewModel().failureLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // Any failure hides the empty view, so a failed load is not shown as an empty
                // result.
                if ((Failure) value != null) {
                    updateEmptyState(IntegralFragment.this, false);
                }
            }
        });

        // The first load is requested only after both observers are registered.
        getViewModel().refresh();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public final IntegralExchangeDetailViewModel getViewModel() {
        return (IntegralExchangeDetailViewModel) viewModel$delegate.getValue();
    }
}
