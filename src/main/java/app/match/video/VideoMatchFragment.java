/*
 * Shows the video match history as a refreshable Epoxy list backed by a
 * VideoMatchHistoryViewModel. The view model is created lazily from this fragment's own store and
 * refreshed once in onCreate. Its matchRecords and failure streams are observed with the view
 * lifecycle in onViewCreated, and each update feeds the controller, stops the refresh indicators
 * and toggles the empty view. findCachedView memoizes view lookups by id, and onDestroyView
 * empties that cache.
 */
package app.match.video;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.api.ViewIds;
import app.util.AppUtils;


import com.airbnb.epoxy.EpoxyController;
import com.garrerix.android.features.match.video.VideoMatchController;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;


import pub.fury.lib.meta.Failure;

/**
 * The video match history page.
 */
public final class VideoMatchFragment extends BaseRefreshListPage {

    /**
     * Resolved on the first getViewModel call and kept in this fragment's store, so the view model
     * outlives the recreation of the view.
     */
    private final Lazy viewModelHolder;
    private final int layoutResId = 2131558616;
    /**
     * Views keyed by resource id; created on first use and emptied when the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Finishes the refresh and load-more animations first. It then shows the empty view when empty
     * is true and hides it otherwise.
     */
    public static final void updateEmptyState(VideoMatchFragment fragment, boolean empty) {
        fragment.configureRefreshLayout(RefreshFinisher.INSTANCE);

        if (empty) {
            fragment.showEmptyView();
        } else {
            fragment.hideEmptyView();
        }
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // A cached null counts as a miss, so a lookup that found nothing is tried again next time.
        View cacheView = (View) viewCache.get(resId);
        if (cacheView == null) {
            View rootView = getView();
            // When there is no root view, null is returned and nothing is cached.
            if (rootView != null) {
                cacheView = rootView.findViewById(resId);
                viewCache.put(resId, cacheView);
            } else {
                cacheView = null;
            }
        }
        return cacheView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoMatchHistoryViewModel viewModel = getViewModel();
        // Loading starts before any view exists, so data may already be waiting when the observers
        // attach.
        viewModel.onRefresh();
    }

    @Override
    public RefreshFooter createRefreshFooter() {
        Context context = this.getContext();
        return new ClassicsFooter(context);
    }

    @Override
    public RefreshHeader createRefreshHeader() {
        Context context = this.getContext();
        return AppUtils.createHeader(context);
    }

    @Override
    public void hideEmptyView() {
        LinearLayout emptyLayout = (LinearLayout) findCachedView(ViewIds.emptyView);
        // The lookup gives null when there is no view, and then nothing happens.
        if (emptyLayout != null) {
            androidx.core.view.ViewKt.setVisible(emptyLayout, false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        VideoMatchHistoryViewModel viewModel = getViewModel();
        // Load-more runs in the view model's own scope, so it keeps running if the view is torn
        // down meanwhile.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreAction(viewModel, null));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        VideoMatchHistoryViewModel viewModel = getViewModel();
        viewModel.onRefresh();
    }

    @Override
    public void showEmptyView() {
        LinearLayout emptyLayout = (LinearLayout) findCachedView(ViewIds.emptyView);
        if (emptyLayout != null) {
            androidx.core.view.ViewKt.setVisible(emptyLayout, true);
        }
    }

    @Override
    public EpoxyController createController(Context context) {
        return (EpoxyController)(new VideoMatchController());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MaterialToolbar toolbar = (MaterialToolbar) findCachedView(ViewIds.toolbar);
        toolbar.setNavigationOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                VideoMatchFragment.this.onBackClicked();
            }
        }));
        configureRefreshLayout(RefreshEnabler.INSTANCE);

        TextView noDataMessageTextView = (TextView) findCachedView(ViewIds.noDataMessageTextView);
        noDataMessageTextView.setText(this.getString(2131886717));

        VideoMatchHistoryViewModel viewModel = getViewModel();
        // The view lifecycle owner detaches this observer when the view is destroyed, so a
        // recreated view does not collect a second one.
        viewModel.matchRecords.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override public final void onChanged(Object value) {
                List items = (List) value;
                ((VideoMatchController)VideoMatchFragment.this.getController()).setData(items);
                // Null and empty both count as empty; for example, [] shows the empty view and a
                // single record hides it.
                VideoMatchFragment.updateEmptyState(VideoMatchFragment.this, items == null || items.isEmpty());
            }
        });
        viewModel.failure.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override public final void onChanged(Object value) {
                // A failure hides the empty view rather than showing it, and the list already set
                // is left unchanged.
                if ((Failure) value != null) {
                    VideoMatchFragment.updateEmptyState(VideoMatchFragment.this, false);
                }
            }
        });
    }

    @Override
    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a later view tree never receives views cached from this one.
        this.clearFindViewByIdCache();
    }

    public final VideoMatchHistoryViewModel getViewModel() {
        Lazy viewModelHolder = this.viewModelHolder;
        return (VideoMatchHistoryViewModel) viewModelHolder.getValue();
    }

    public VideoMatchFragment() {
        FragmentOwner owner = new FragmentOwner(this);
        // FragmentOwner supplies this fragment as the store owner. The null factory argument
        // leaves the default view model factory in use.
        viewModelHolder = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoMatchHistoryViewModel.class), new ViewModelStoreProvider(owner), null);
    }
}
