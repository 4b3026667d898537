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

/**
 * Three-column grid of recommended users. Every refresh and load-more request carries latitude and
 * longitude from PlaygroundUtils.withLocation.
 */
public final class MatchRecommendFemaleFragment extends BaseRefreshListPage {
    public HashMap viewCache;
    /**
     * The recommendation model comes from this fragment's own store (kind 1, with a supplier
     * returning this). The unread count below comes from the activity store (kind 0), so other
     * fragments can share it.
     */
    public final h0.c viewModelLazy = b0.b.k.l.e_2.v(this, h0.t.d.y.a(RecommendViewModel.class), new RecommendViewModelStoreProvider(1, new RecommendFragmentSupplier(this)), null);
    public final h0.c unreadViewModelLazy = b0.b.k.l.e_2.v(this, h0.t.d.y.a(UnreadCountViewModel.class), new RecommendViewModelStoreProvider(0, this), new RecommendActivityProvider(this));

    public static final RecommendViewModel access$getViewModel(MatchRecommendFemaleFragment matchRecommendFemaleFragment) {
        return matchRecommendFemaleFragment.getViewModel();
    }

    public static final NavigationHost access$getNavigationHost(MatchRecommendFemaleFragment matchRecommendFemaleFragment) {
        return matchRecommendFemaleFragment.getNavigationHost();
    }

    /**
     * Runs after each data or failure event. It resets the refresh layout first, then shows or
     * hides the empty view.
     */
    public static final void access$updateState(MatchRecommendFemaleFragment matchRecommendFemaleFragment, boolean empty) {
        matchRecommendFemaleFragment.configureRefreshLayout(RefreshResetHandler.instance);
        if (empty) {
            matchRecommendFemaleFragment.showEmptyView();
        } else {
            matchRecommendFemaleFragment.hideEmptyView();
        }
    }

    /**
     * When there is no root view, this returns null and caches nothing. A null lookup result is
     * stored but still reads as a miss, so it is looked up again next time.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = this.G;
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void K0(Bundle bundle) {
        super.K0(bundle);
        final class RefreshWithLocation extends h0.t.d.l implements h0.t.c.p {
            public RefreshWithLocation() {
                super(2);
            }

            @Override
            public Object y(Object o, Object o1) {
                String lat = (String) o;
                String lng = (String) o1;
                h0.t.d.k.e(lat, "lat");
                h0.t.d.k.e(lng, "lng");
                MatchRecommendFemaleFragment.access$getViewModel(MatchRecommendFemaleFragment.this).refresh(lat, lng);
                return h0.m.a;
            }
        }
        // The first load is requested from the location callback, so the view model always gets
        // coordinates.
        PlaygroundUtils.instance.withLocation(new RefreshWithLocation());
    }

    @Override
    public RecyclerView.m createLayoutManager() {
        // Three columns, vertical, not reversed.
        return new GridLayoutManager(Y(), 3, 1, false);
    }

    @Override
    public e.q.a.b.d.a.c createRefreshFooter() {
        return new ClassicsFooter(Y());
    }

    @Override
    public e.q.a.b.d.a.d_2 createRefreshHeader() {
        return AppUtils.createHeader(Y());
    }

    @Override
    public void P0() {
        // Clears the click listeners before the superclass teardown, so the controller stops
        // holding this fragment and the context. Then the view cache is emptied.
        MatchRecommendFemaleController matchRecommendFemaleController = (MatchRecommendFemaleController) getController();
        matchRecommendFemaleController.setOnSayHiClick(null);
        matchRecommendFemaleController.setOnChatClick(null);
        matchRecommendFemaleController.setOnItemClick(null);
        super.P0();
        clearViewCache();
    }

    @Override
    public void onLoadMore(e.q.a.b.d.a.f refreshLayout) {
        h0.t.d.k.e(refreshLayout, "refreshLayout");
        final class LoadMoreWithLocation extends h0.t.d.l implements h0.t.c.p {
            public LoadMoreWithLocation() {
                super(2);
            }

            @Override
            public Object y(Object o, Object o1) {
                String lat = (String) o;
                String lng = (String) o1;
                h0.t.d.k.e(lat, "lat");
                h0.t.d.k.e(lng, "lng");
                MatchRecommendFemaleFragment.access$getViewModel(MatchRecommendFemaleFragment.this).loadMore(lat, lng);
                return h0.m.a;
            }
        }
        PlaygroundUtils.instance.withLocation(new LoadMoreWithLocation());
    }

    @Override
    public void onRefresh(e.q.a.b.d.a.f refreshLayout) {
        h0.t.d.k.e(refreshLayout, "refreshLayout");
        Fragment fragment = this.v_2;
        // Refresh goes ahead only when v_2 is a MatchPage. Any other value, including null, leaves
        // the pull unanswered here.
        MatchPage matchPage = (MatchPage) (!(fragment instanceof MatchPage) ? null : fragment);
        if (matchPage != null) {
            final class LocationLoadHandler extends h0.t.d.l implements h0.t.c.a {
                public LocationLoadHandler() {
                    super(0);
                }

                @Override
                public Object b() {
                    PlaygroundUtils.instance.withLocation(new RecommendLocationRefresh(this));
                    return h0.m.a;
                }
            }
            // The location fetch starts only when MatchPage's permission check calls back into
            // this handler.
            matchPage.checkLocationPermission(new LocationLoadHandler());
        }
    }

    @Override
    public void W0() {
        // Stops voice playback so audio does not keep playing after this point.
        VoicePlayer.instance.stopPlayback();
        this.E = true;
    }

    @Override
    public e.b.a.n createController(Context context) {
        h0.t.d.k.e(context, "context");
        MatchRecommendFemaleController matchRecommendFemaleController = new MatchRecommendFemaleController();
        // Each listener captures this fragment and the context. P0 clears all three.
        matchRecommendFemaleController.setOnSayHiClick(new SayHiLocationPermission(this, context));
        matchRecommendFemaleController.setOnChatClick(new ChatClickHandler(this, context));
        matchRecommendFemaleController.setOnItemClick(new UserInfoLauncher(this, context));
        return matchRecommendFemaleController;
    }

    @Override
    public RecyclerView.l createItemDecoration() {
        // No item decoration between grid cells.
        return null;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void e1(View view, Bundle bundle) {
        h0.t.d.k.e(view, "view");
        super.e1(view, bundle);
        // Users and the unread count are combined so the controller always receives both together.
        // The female flag is read on every emission.
        ChatUtilsKt.combineLiveData(getViewModel().users, ((UnreadCountViewModel) this.unreadViewModelLazy.getValue()).unreadCount, RecommendListLongPairFactory.INSTANCE).e(v0(), new b0.p.z() {
            @Override
            public void a(Object o) {
                h0.f pair = (h0.f) o;
                ((MatchRecommendFemaleController) MatchRecommendFemaleFragment.this.getController()).setData(pair.a_4, pair.b, LoginManager.isFemale());
                MatchRecommendFemaleFragment matchRecommendFemaleFragment = MatchRecommendFemaleFragment.this;
                List list = (List) pair.a_4;
                // A null user list counts as empty and shows the empty view.
                MatchRecommendFemaleFragment.access$updateState(matchRecommendFemaleFragment, list != null ? list.isEmpty() : true);
            }
        });
        getViewModel().failure.e(v0(), new b0.p.z() {
            @Override
            public void a(Object o) {
                // Any non-null failure hides the empty view instead of showing it.
                if ((Failure) o != null) {
                    MatchRecommendFemaleFragment.access$updateState(MatchRecommendFemaleFragment.this, false);
                }
            }
        });
        // This enabler also sets T. The MatchFragment2 enabler does not.
        configureRefreshLayout(RecommendRefreshLayoutEnabler.INSTANCE);
    }

    public final RecommendViewModel getViewModel() {
        return (RecommendViewModel) this.viewModelLazy.getValue();
    }
}
