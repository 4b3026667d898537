/*
 * Shows recommended users in a three-column grid through a MatchRecommendFemaleController. Its
 * RecommendViewModel belongs to this fragment and its UnreadCountViewModel to the activity, and
 * both are created lazily. Each load goes through PlaygroundUtils.withLocation: the first page in
 * onCreate, more pages on load-more, and pull-to-refresh only via a parent MatchPage's permission
 * check. onViewCreated pairs users with the unread count for the controller. On each list or
 * failure it applies RefreshResetHandler and toggles the empty view. The say-hi, chat and item
 * listeners set in createController are cleared in onDestroyView.
 */
package app.match;

import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.features.match.MatchRecommendFemaleController;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import app.home.PlaygroundUtils;
import app.home.UnreadCountViewModel;
import app.login.LoginManager;
import app.message.util.ChatUtilsKt;
import app.navigation.NavigationHost;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

import pub.fury.lib.meta.Failure;

public final class MatchRecommendFemaleFragment extends BaseRefreshListPage {
    /**
     * Views by id. The map is created lazily and emptied when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Fragment-scoped: store kind 1 gets its owner from RecommendFragmentSupplier, which returns
     * this fragment. The null factory producer means the default factory is used.
     */
    public final kotlin.Lazy viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecommendViewModel.class), new RecommendViewModelStoreProvider(1, new RecommendFragmentSupplier(this)), null);
    /**
     * Activity-scoped: store kind 0 uses requireActivity()'s store, and RecommendActivityProvider
     * gives the factory.
     */
    public final kotlin.Lazy unreadViewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UnreadCountViewModel.class), new RecommendViewModelStoreProvider(0, this), new RecommendActivityProvider(this));

    /**
     * Static route the local load classes use to reach the view model.
     */
    public static final RecommendViewModel access$getViewModel(MatchRecommendFemaleFragment matchRecommendFemaleFragment) {
        return matchRecommendFemaleFragment.getViewModel();
    }

    public static final NavigationHost access$getNavigationHost(MatchRecommendFemaleFragment matchRecommendFemaleFragment) {
        return matchRecommendFemaleFragment.getNavigationHost();
    }

    /**
     * Applies RefreshResetHandler.instance to the layout, then shows the empty view only when
     * empty is true. The failure observer passes false.
     */
    public static final void access$updateState(MatchRecommendFemaleFragment matchRecommendFemaleFragment, boolean empty) {
        matchRecommendFemaleFragment.configureRefreshLayout(RefreshResetHandler.instance);
        if (empty) {
            matchRecommendFemaleFragment.showEmptyView();
        } else {
            matchRecommendFemaleFragment.hideEmptyView();
        }
    }

    @Override
    public View findCachedViewById(int i) {
        // The map is built on first use only.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null is treated as a miss, so ids missing from the layout are looked up on
        // every call.
        if (view == null) {
            View rootView = getView();
            // With no view yet or any more, this returns null and caches nothing.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Receives lat and lng, rejects nulls and requests the first page from the view model.
        final class RefreshWithLocation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public RefreshWithLocation() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                String lat = (String) o;
                String lng = (String) o1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lat, "lat");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lng, "lng");
                MatchRecommendFemaleFragment.access$getViewModel(MatchRecommendFemaleFragment.this).refresh(lat, lng);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Runs in onCreate, before the view exists. The list reaches the controller later through
        // the observer set up in onViewCreated.
        PlaygroundUtils.instance.withLocation(new RefreshWithLocation());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Three spans, orientation 1 (RecyclerView.VERTICAL), not reversed. For example, six users
        // fill two rows of three.
        return new GridLayoutManager(getContext(), 3, 1, false);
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
    public void onDestroyView() {
        // The cast relies on createController returning a MatchRecommendFemaleController.
        MatchRecommendFemaleController matchRecommendFemaleController = (MatchRecommendFemaleController) getController();
        matchRecommendFemaleController.setOnSayHiClick(null);
        matchRecommendFemaleController.setOnChatClick(null);
        matchRecommendFemaleController.setOnItemClick(null);
        super.onDestroyView();
        // The cache is emptied after teardown, so a recreated view never gets views from the old
        // hierarchy.
        clearFindViewByIdCache();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Same as RefreshWithLocation, but asks for the next page through loadMore.
        final class LoadMoreWithLocation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public LoadMoreWithLocation() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                String lat = (String) o;
                String lng = (String) o1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lat, "lat");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lng, "lng");
                MatchRecommendFemaleFragment.access$getViewModel(MatchRecommendFemaleFragment.this).loadMore(lat, lng);
                return kotlin.Unit.INSTANCE;
            }
        }
        PlaygroundUtils.instance.withLocation(new LoadMoreWithLocation());
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        Fragment fragment = getParentFragment();
        // Refresh goes ahead only when getParentFragment() is a MatchPage. Any other value, including null, leaves
        // the pull unanswered here.
        MatchPage matchPage = (MatchPage) (!(fragment instanceof MatchPage) ? null : fragment);
        if (matchPage != null) {
            // Given to MatchPage.checkLocationPermission. When invoked, it fetches the location
            // for the top-level app.match.LocationLoadHandler. That class is fully qualified
            // because this local class of the same name shadows it.
            final class LocationLoadHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                public LocationLoadHandler() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    PlaygroundUtils.instance.withLocation(new app.match.LocationLoadHandler(MatchRecommendFemaleFragment.this));
                    return kotlin.Unit.INSTANCE;
                }
            }
            matchPage.checkLocationPermission(new LocationLoadHandler());
        }
    }

    @Override
    public void onPause() {
        // Any voice playback through VoicePlayer stops while this fragment is paused.
        VoicePlayer.instance.stopPlayback();
        super.onPause();
    }

    @Override
    public com.airbnb.epoxy.EpoxyController createController(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // onDestroyView casts getController() back to this type.
        MatchRecommendFemaleController matchRecommendFemaleController = new MatchRecommendFemaleController();
        // Each listener captures this fragment and the context. onDestroyView clears all three.
        matchRecommendFemaleController.setOnSayHiClick(new SayHiLocationPermission(this, context));
        // ChatClickHandler starts a coroutine for the clicked user through this fragment.
        matchRecommendFemaleController.setOnChatClick(new ChatClickHandler(this, context));
        matchRecommendFemaleController.setOnItemClick(new UserInfoLauncher(this, context));
        return matchRecommendFemaleController;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Pairs the users LiveData with the activity's unread count through
        // RecommendListLongPairFactory. The observer stops with the view lifecycle.
        ChatUtilsKt.combineLiveData(getViewModel().users, ((UnreadCountViewModel) this.unreadViewModelLazy.getValue()).unreadCount, RecommendListLongPairFactory.INSTANCE).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object o) {
                // The first element of the pair is the list and the second the unread count. The
                // controller also gets LoginManager.isFemale().
                kotlin.Pair pair = (kotlin.Pair) o;
                ((MatchRecommendFemaleController) MatchRecommendFemaleFragment.this.getController()).setData((List) pair.getFirst(), (Long) pair.getSecond(), LoginManager.isFemale());
                MatchRecommendFemaleFragment matchRecommendFemaleFragment = MatchRecommendFemaleFragment.this;
                List list = (List) pair.getFirst();
                // Null is treated as empty. For example, a null or 0-user list shows the empty
                // view, and 5 users hide it.
                MatchRecommendFemaleFragment.access$updateState(matchRecommendFemaleFragment, list != null ? list.isEmpty() : true);
            }
        });
        getViewModel().failure.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object o) {
                // Only a non-null Failure resets the layout and hides the empty view.
                if ((Failure) o != null) {
                    MatchRecommendFemaleFragment.access$updateState(MatchRecommendFemaleFragment.this, false);
                }
            }
        });
        // This enabler also sets auto load-more. The MatchFragment2 enabler does not.
        configureRefreshLayout(RecommendRefreshLayoutEnabler.INSTANCE);
    }

    /**
     * The first call creates the view model, and later calls return the same one.
     */
    public final RecommendViewModel getViewModel() {
        return (RecommendViewModel) this.viewModelLazy.getValue();
    }

    /** The navigation host and the view model, as the row actions reach them. */
    public static final NavigationHost getStateHolder(MatchRecommendFemaleFragment fragment) {
        return fragment.getNavigationHost();
    }

    /**
     * Static route to the view model. On first use it creates the view model, which needs the
     * fragment attached to a FragmentManager.
     */
    public static final RecommendViewModel viewModelOf(MatchRecommendFemaleFragment fragment) {
        return fragment.getViewModel();
    }
}
