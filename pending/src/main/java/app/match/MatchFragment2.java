package app.match;

import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.features.match.MatchController;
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
 * Same flow as MatchRecommendFemaleFragment, but with MatchController and a voice click listener.
 * It keeps the default layout manager.
 */
public final class MatchFragment2 extends BaseRefreshListPage {
    public HashMap viewCache;
    /**
     * The recommendation model is scoped to this fragment (kind 1). The unread count model is
     * scoped to the activity (kind 0).
     */
    public final h0.c viewModelLazy = b0.b.k.l.e_2.v(this, h0.t.d.y.a(RecommendViewModel.class), new MatchViewModelStoreProvider(1, new MatchFragmentSupplier(this)), null);
    public final h0.c unreadViewModelLazy = b0.b.k.l.e_2.v(this, h0.t.d.y.a(UnreadCountViewModel.class), new MatchViewModelStoreProvider(0, this), new MatchActivityProvider(this));

    public static final RecommendViewModel access$getViewModel(MatchFragment2 matchFragment2) {
        return matchFragment2.getViewModel();
    }

    public static final NavigationHost access$getNavigationHost(MatchFragment2 matchFragment2) {
        return matchFragment2.getNavigationHost();
    }

    /**
     * Resets the refresh layout before toggling the empty view. A failure always passes false
     * here.
     */
    public static final void access$updateState(MatchFragment2 matchFragment2, boolean empty) {
        matchFragment2.configureRefreshLayout(RefreshLayoutResetAction.INSTANCE);
        if (empty) {
            matchFragment2.showEmptyView();
        } else {
            matchFragment2.hideEmptyView();
        }
    }

    /**
     * With no root view, this returns null and caches nothing. A stored null result is retried on
     * the next call.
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
            public Object y(Object o, Object o2) {
                String lat = (String) o;
                String lng = (String) o2;
                h0.t.d.k.e(lat, "lat");
                h0.t.d.k.e(lng, "lng");
                MatchFragment2.access$getViewModel(MatchFragment2.this).refresh(lat, lng);
                return h0.m.a;
            }
        }
        // Initial refresh is issued only from the location callback, with both coordinates checked
        // non-null.
        PlaygroundUtils.instance.withLocation(new RefreshWithLocation());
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
        // All four listeners, voice included, are cleared before the superclass teardown. Then the
        // view cache is emptied.
        MatchController matchController = (MatchController) getController();
        matchController.setOnSayHiClick(null);
        matchController.setOnChatClick(null);
        matchController.setOnItemClick(null);
        matchController.setOnVoiceClick(null);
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
            public Object y(Object o, Object o2) {
                String lat = (String) o;
                String lng = (String) o2;
                h0.t.d.k.e(lat, "lat");
                h0.t.d.k.e(lng, "lng");
                MatchFragment2.access$getViewModel(MatchFragment2.this).loadMore(lat, lng);
                return h0.m.a;
            }
        }
        PlaygroundUtils.instance.withLocation(new LoadMoreWithLocation());
    }

    @Override
    public void onRefresh(e.q.a.b.d.a.f refreshLayout) {
        h0.t.d.k.e(refreshLayout, "refreshLayout");
        Fragment fragment = this.v_2;
        // Refresh needs v_2 to be a MatchPage. Otherwise nothing is requested.
        MatchPage matchPage = (MatchPage) (!(fragment instanceof MatchPage) ? null : fragment);
        if (matchPage != null) {
            final class LocationUpdateHandler2 extends h0.t.d.l implements h0.t.c.a {
                public LocationUpdateHandler2() {
                    super(0);
                }

                @Override
                public Object b() {
                    PlaygroundUtils.instance.withLocation(new MatchLocationRefresh(this));
                    return h0.m.a;
                }
            }
            // Location is fetched only after MatchPage's permission check runs this handler.
            matchPage.checkLocationPermission(new LocationUpdateHandler2());
        }
    }

    @Override
    public void W0() {
        // Stops voice playback, which may have been started from the voice button on a card.
        VoicePlayer.instance.stopPlayback();
        this.E = true;
    }

    @Override
    public e.b.a.n createController(Context context) {
        h0.t.d.k.e(context, "context");
        MatchController matchController = new MatchController();
        matchController.setOnSayHiClick(new LocationPermissionHandler(this, context));
        matchController.setOnChatClick(new UserInfoLaunchHandler(this, context));
        matchController.setOnItemClick(new UserInfoDetailHandler(this, context));
        // Adding a listener here needs a matching null in P0.
        matchController.setOnVoiceClick(new ContactActionHandler(this, context));
        return matchController;
    }

    @Override
    public void e1(View view, Bundle bundle) {
        h0.t.d.k.e(view, "view");
        super.e1(view, bundle);
        ChatUtilsKt.combineLiveData(getViewModel().users, ((UnreadCountViewModel) this.unreadViewModelLazy.getValue()).unreadCount, MatchListLongPairFactory.INSTANCE).e(v0(), new b0.p.z() {
            @Override
            public void a(Object o) {
                h0.f pair = (h0.f) o;
                ((MatchController) MatchFragment2.this.getController()).setData(pair.a_4, pair.b, LoginManager.isFemale());
                MatchFragment2 matchFragment2 = MatchFragment2.this;
                List list = (List) pair.a_4;
                // A null user list is treated as empty.
                MatchFragment2.access$updateState(matchFragment2, list != null ? list.isEmpty() : true);
            }
        });
        getViewModel().failure.e(v0(), new b0.p.z() {
            @Override
            public void a(Object o) {
                if ((Failure) o != null) {
                    // A failure hides the empty view rather than showing it.
                    MatchFragment2.access$updateState(MatchFragment2.this, false);
                }
            }
        });
        // Calls only F(true). T is left as it was, unlike the recommend fragment.
        configureRefreshLayout(MatchRefreshLayoutEnabler.INSTANCE);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public RecyclerView.l createItemDecoration() {
        return null;
    }

    public final RecommendViewModel getViewModel() {
        return (RecommendViewModel) this.viewModelLazy.getValue();
    }
}
