/*
 * Shows the recommended discover feed as a pull-to-refresh list whose rows come from a
 * DiscoverFeedController. The DiscoverRecommendViewModel is created lazily from this fragment's
 * own view model store. It is asked to refresh in onCreate, on pull-down and through the
 * Refreshable interface, while load-more launches a LoadMoreTask in the view model's scope. Once
 * the view exists, the fragment observes bannerLiveData to push feeds and banners into the
 * controller and toggle the empty view, and failureLiveData to hide that view. Click handlers are
 * attached in createController and cleared again in onDestroyView.
 */
package app.discover.feeds;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garrerix.android.features.discover.DiscoverFeedController;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.Collection;
import java.util.HashMap;

import app.navigation.NavigationHost;
import pub.fury.lib.meta.Failure;

public final class DiscoverFeedFragment extends BaseRefreshListPage implements Refreshable {
    /**
     * Resolved on the first getValue(). Every refresh path and getViewModel go through it, so they
     * all share one view model instance.
     */
    public final kotlin.Lazy viewModelLazy;
    /**
     * Maps view ids to found views. It is created on the first lookup and later emptied, not
     * dropped, by clearViewCache.
     */
    public HashMap viewCache;

    public DiscoverFeedFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // FragmentProvider returns this fragment and ViewModelStoreProvider takes that fragment's
        // store, so the view model is scoped to this fragment and outlives configuration changes.
        // The null argument leaves the default factory in place.
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DiscoverRecommendViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    /**
     * Static accessors that let other classes in this package reach the view model and the
     * navigation host.
     */
    public static final DiscoverRecommendViewModel getViewModelOf(DiscoverFeedFragment discoverFeedFragment) {
        return discoverFeedFragment.getViewModel();
    }

    public static final NavigationHost getBaseState(DiscoverFeedFragment discoverFeedFragment) {
        return discoverFeedFragment.getNavigationHost();
    }

    /**
     * Applies RefreshLayoutConfigurer to the refresh layout before showing or hiding the empty
     * view. Both LiveData observers in onViewCreated call this.
     */
    public static final void updateEmptyState(DiscoverFeedFragment discoverFeedFragment, boolean isEmpty) {
        discoverFeedFragment.configureRefresh(RefreshLayoutConfigurer.INSTANCE);
        if (isEmpty) {
            discoverFeedFragment.showEmptyState();
        } else {
            discoverFeedFragment.hideEmptyState();
        }
    }

    @Override // app.discover.feeds.Refreshable
    public void refresh() {
        ((DiscoverRecommendViewModel) this.viewModelLazy.getValue()).refresh();
    }

    @Override
    public View findViewCached(int i) {
        // The map is built lazily, so a fragment that never looks up a view allocates none.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // Each id is looked up once while the root view getView() exists. With no root view this returns
        // null and caches nothing.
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
    public void onCreate(Bundle bundle) {
        // A refresh starts as soon as onCreate runs, apart from any view setup.
        super.onCreate(bundle);
        ((DiscoverRecommendViewModel) this.viewModelLazy.getValue()).refresh();
    }

    @Override
    public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader() {
        return app.util.AppUtils.createHeader(getContext());
    }

    /**
     * All click handlers hold this fragment and a context. They are cleared from the controller
     * before super.onDestroyView and the view cache reset.
     */
    @Override
    public void onDestroyView() {
        ((DiscoverFeedController) getController()).setOnBannerClick(null);
        ((DiscoverFeedController) getController()).setOnChatClick(null);
        ((DiscoverFeedController) getController()).setOnMoreActionClick(null);
        ((DiscoverFeedController) getController()).setOnSayHiClick(null);
        ((DiscoverFeedController) getController()).setUserAvatarClick(null);
        ((DiscoverFeedController) getController()).setImageClick(null);
        ((DiscoverFeedController) getController()).setThumbupClick(null);
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        DiscoverRecommendViewModel viewModel = getViewModel();
        // Runs in viewModelScope, so the load keeps going if the view is destroyed and stops only
        // when the view model is cleared.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreTask(viewModel, null));
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((DiscoverRecommendViewModel) this.viewModelLazy.getValue()).refresh();
    }

    @Override
    public com.airbnb.epoxy.EpoxyController createController(Context context) {
        // Each handler captures this fragment and the given context. onDestroyView must clear every one of
        // them.
        DiscoverFeedController discoverFeedController = new DiscoverFeedController(false, 1, null);
        discoverFeedController.setOnBannerClick(new AdsItemHandler(this, context));
        discoverFeedController.setImageClick(new FeedImageGalleryHandler(this, context));
        discoverFeedController.setThumbupClick(new FeedStateHandler(this, context));
        discoverFeedController.setOnMoreActionClick(new FeedClickHandler(this, context));
        discoverFeedController.setUserAvatarClick(new UserProfileOpener(this, context));
        discoverFeedController.setOnSayHiClick(new NearbyPermissionPrompt(this, context));
        discoverFeedController.setOnChatClick(new UserInfoFeedHandler(this, context));
        return discoverFeedController;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Turns on load-more and auto load-more for this page's refresh layout before the
        // observers begin delivering data.
        configureRefresh(RefreshLayoutInitializer.INSTANCE);
        ((DiscoverRecommendViewModel) this.viewModelLazy.getValue()).bannerLiveData.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object o) {
                // Each emission replaces the whole list with these feeds and banners. The empty
                // view shows when feeds is null or empty, so a result with banners but zero feeds
                // still shows it.
                DiscoverRecommendViewModel.Data recommendData = (DiscoverRecommendViewModel.Data) o;
                ((DiscoverFeedController) DiscoverFeedFragment.this.getController()).setData(recommendData.feeds, Boolean.TRUE, recommendData.banners);
                DiscoverFeedFragment discoverFeedFragment = DiscoverFeedFragment.this;
                Collection feeds = recommendData.feeds;
                DiscoverFeedFragment.updateEmptyState(discoverFeedFragment, feeds == null || feeds.isEmpty());
            }
        });
        ((DiscoverRecommendViewModel) this.viewModelLazy.getValue()).failureLiveData.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object o) {
                Failure failure = (Failure) o;
                // A null failure is ignored. A real failure hides the empty view and leaves the
                // list's data as it was.
                if (failure != null) {
                    DiscoverFeedFragment.updateEmptyState(DiscoverFeedFragment.this, false);
                }
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /** The list page's members under the names this page calls. */
    public final void configureRefresh(kotlin.jvm.functions.Function1<? super com.scwang.smart.refresh.layout.SmartRefreshLayout, kotlin.Unit> block) {
        configureRefreshLayout(block);
    }

    public final void showEmptyState() {
        showEmptyView();
    }

    public final void hideEmptyState() {
        hideEmptyView();
    }

    /**
     * Returns the same lazy instance that the direct viewModelLazy.getValue() calls elsewhere
     * return.
     */
    public final DiscoverRecommendViewModel getViewModel() {
        return (DiscoverRecommendViewModel) this.viewModelLazy.getValue();
    }
}
