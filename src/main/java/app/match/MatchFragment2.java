/*
 * Shows a refreshable list of recommended users through a MatchLikeController. The
 * RecommendViewModel is scoped to this fragment and the UnreadCountViewModel to its activity, and
 * both are created lazily. The first load in onCreate, each load-more and each pull-to-refresh go
 * through PlaygroundUtils.withLocation, so the view model receives lat and lng strings.
 * onViewCreated pairs the user list with the unread count and feeds both to the controller. It
 * then resets the refresh layout and shows or hides the empty view, and a failure also resets it.
 * Row listeners set in createController are cleared again in onDestroyView.
 */
package app.match;

import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.features.match.MatchLikeController;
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

public final class MatchFragment2 extends BaseRefreshListPage {
    /**
     * Views by id. The map is created on the first lookup and emptied by clearFindViewByIdCache.
     */
    public HashMap viewCache;
    /**
     * Fragment-scoped: store kind 1 asks MatchFragmentSupplier for the owner, which is this
     * fragment. The null factory producer means the default factory is used.
     */
    public final kotlin.Lazy viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecommendViewModel.class), new MatchViewModelStoreProvider(1, new MatchFragmentSupplier(this)), null);
    /**
     * Activity-scoped: store kind 0 reads requireActivity()'s store. Any fragment of the same
     * activity that asks that store for this class gets the same instance.
     */
    public final kotlin.Lazy unreadViewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UnreadCountViewModel.class), new MatchViewModelStoreProvider(0, this), new MatchActivityProvider(this));

    public static final RecommendViewModel access$getViewModel(MatchFragment2 matchFragment2) {
        return matchFragment2.getViewModel();
    }

    public static final NavigationHost access$getNavigationHost(MatchFragment2 matchFragment2) {
        return matchFragment2.getNavigationHost();
    }

    /**
     * Both observers call this. It first applies RefreshLayoutResetAction to the refresh layout,
     * then toggles the empty view. A failure passes false, so the empty view is hidden even when
     * no list has arrived.
     */
    public static final void access$updateState(MatchFragment2 matchFragment2, boolean empty) {
        matchFragment2.configureRefreshLayout(RefreshLayoutResetAction.INSTANCE);
        if (empty) {
            matchFragment2.showEmptyView();
        } else {
            matchFragment2.hideEmptyView();
        }
    }

    @Override
    public View findCachedViewById(int i) {
        // The map is allocated on demand, so a fragment that never looks up a view creates none.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A stored null also counts as a miss, so an id that is absent from the layout is searched
        // again on every call.
        if (view == null) {
            View rootView = getView();
            // Before the view exists, or after it is gone, this returns null without caching, so a
            // later call can still find the view.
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
        // Receives the location strings, rejects nulls and asks the view model for the first page.
        final class RefreshWithLocation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public RefreshWithLocation() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o2) {
                String lat = (String) o;
                String lng = (String) o2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lat, "lat");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lng, "lng");
                MatchFragment2.access$getViewModel(MatchFragment2.this).refresh(lat, lng);
                return kotlin.Unit.INSTANCE;
            }
        }
        // The load starts before any view exists. Results arrive later through the users LiveData
        // that onViewCreated observes.
        PlaygroundUtils.instance.withLocation(new RefreshWithLocation());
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
        // The cast holds because createController always builds a MatchLikeController.
        MatchLikeController matchController = (MatchLikeController) getController();
        // Each of the four listeners was built with this fragment and a context, so all four are
        // dropped before the view is torn down.
        matchController.setOnSayHiClick(null);
        matchController.setOnChatClick(null);
        matchController.setOnItemClick(null);
        matchController.setOnVoiceClick(null);
        super.onDestroyView();
        // Empties the view cache, so views from the old hierarchy are never returned once the view
        // is recreated.
        clearFindViewByIdCache();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Has the same shape as RefreshWithLocation, but asks the view model for the next page
        // instead.
        final class LoadMoreWithLocation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public LoadMoreWithLocation() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o2) {
                String lat = (String) o;
                String lng = (String) o2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lat, "lat");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lng, "lng");
                MatchFragment2.access$getViewModel(MatchFragment2.this).loadMore(lat, lng);
                return kotlin.Unit.INSTANCE;
            }
        }
        PlaygroundUtils.instance.withLocation(new LoadMoreWithLocation());
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        Fragment fragment = getParentFragment();
        // Refresh needs getParentFragment() to be a MatchPage. Otherwise nothing is requested.
        MatchPage matchPage = (MatchPage) (!(fragment instanceof MatchPage) ? null : fragment);
        if (matchPage != null) {
            // Passed to MatchPage.checkLocationPermission. When invoked, it fetches the location
            // for the top-level app.match.LocationUpdateHandler2. This local class has the same
            // simple name and shadows it, which is why that class is fully qualified.
            final class LocationUpdateHandler2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                public LocationUpdateHandler2() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    PlaygroundUtils.instance.withLocation(new app.match.LocationUpdateHandler2(MatchFragment2.this));
                    return kotlin.Unit.INSTANCE;
                }
            }
            matchPage.checkLocationPermission(new LocationUpdateHandler2());
        }
    }

    @Override
    public void onPause() {
        // Voice playback through the shared VoicePlayer stops whenever this fragment pauses.
        VoicePlayer.instance.stopPlayback();
        super.onPause();
    }

    @Override
    public com.airbnb.epoxy.EpoxyController createController(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // onDestroyView casts getController() to this type.
        MatchLikeController matchController = new MatchLikeController();
        matchController.setOnSayHiClick(new LocationPermissionHandler(this, context));
        matchController.setOnChatClick(new UserInfoLaunchHandler(this, context));
        matchController.setOnItemClick(new UserInfoDetailHandler(this, context));
        // Adding a listener here needs a matching null in onDestroyView.
        matchController.setOnVoiceClick(new ContactActionHandler(this, context));
        return matchController;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // combineLiveData pairs the latest users list with the unread count through
        // MatchListLongPairFactory. Observing with the view lifecycle owner stops delivery once
        // the view is destroyed.
        ChatUtilsKt.combineLiveData(getViewModel().users, ((UnreadCountViewModel) this.unreadViewModelLazy.getValue()).unreadCount, MatchListLongPairFactory.INSTANCE).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object o) {
                // The first element of the pair is the user list and the second is the unread
                // count. Both go to the controller together with LoginManager.isFemale().
                kotlin.Pair pair = (kotlin.Pair) o;
                ((MatchLikeController) MatchFragment2.this.getController()).setData((List) pair.getFirst(), (Long) pair.getSecond(), LoginManager.isFemale());
                MatchFragment2 matchFragment2 = MatchFragment2.this;
                List list = (List) pair.getFirst();
                // A null list counts as empty. For example, a null or 0-user list shows the empty
                // view, and a 3-user list hides it.
                MatchFragment2.access$updateState(matchFragment2, list != null ? list.isEmpty() : true);
            }
        });
        getViewModel().failure.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object o) {
                // Any non-null Failure resets the refresh layout and hides the empty view. A null
                // value changes nothing.
                if ((Failure) o != null) {
                    MatchFragment2.access$updateState(MatchFragment2.this, false);
                }
            }
        });
        // Calls only setEnableLoadMore(true). Auto load-more is left as it was, unlike the recommend fragment.
        configureRefreshLayout(MatchRefreshLayoutEnabler.INSTANCE);
    }

    @Override
    public void clearFindViewByIdCache() {
        // The map itself is kept for the next view. It is null only if no lookup ever happened.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Null means no item decoration is added between rows.
        return null;
    }

    /**
     * The first call creates the view model from the lazy, and later calls return that same
     * instance.
     */
    public final RecommendViewModel getViewModel() {
        return (RecommendViewModel) this.viewModelLazy.getValue();
    }

    /** The navigation host, under the name the row actions read it by. */
    public final NavigationHost getStateHolder() {
        return getNavigationHost();
    }
}
