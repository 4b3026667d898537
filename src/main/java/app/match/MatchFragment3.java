/*
 * Shows a refreshable, paged list of match entries backed by two lazily created view models:
 * LikeViewModel, kept in this fragment's store, and UnreadCountViewModel, kept in the activity's
 * store. onCreate, onRefresh and load-more each obtain coordinates through
 * PlaygroundUtils.withLocation before calling the view model's refresh or loadMore; load-more is
 * routed through the parent MatchPage. onViewCreated pairs uiState with the unread count, feeds
 * each pair to the MatchLikeController from createController, and switches between the empty view
 * and content. onDestroyView clears the controller's four callbacks and then the view cache.
 */
package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.PlaygroundUtils;
import app.home.UnreadCountViewModel;
import app.login.LoginManager;
import app.navigation.NavigationHost;

import com.garrerix.android.features.match.MatchLikeController;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.Collection;
import java.util.HashMap;

import pub.fury.lib.meta.Failure;

/**
 * 匹配模块
 */
public final class MatchFragment3 extends BaseRefreshListPage {
    /**
     * Id-to-view cache for findCachedViewById. It is created on first use and emptied by
     * clearFindViewByIdCache, which onDestroyView calls after the super call.
     */
    public HashMap views;
    public final kotlin.Lazy matchViewModel;

    public final kotlin.Lazy callViewModel;

    public MatchFragment3() {
        kotlin.jvm.functions.Function0 ownerProducer = new FragmentSupplier(this);

        // Kind 1 asks FragmentSupplier for this fragment, so the LikeViewModel lives in this
        // fragment's own ViewModelStore; the null factory producer leaves the default factory in
        // use.
        this.matchViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LikeViewModel.class), new ViewModelStoreSupplier(1, ownerProducer), null);
        // Kind 0 reads the activity's ViewModelStore and ActivitySupplier supplies the activity's
        // default factory. The unread-count model therefore lives as long as the activity's store,
        // not this fragment's.
        this.callViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UnreadCountViewModel.class), new ViewModelStoreSupplier(0, this), new ActivitySupplier(this));
    }

    /**
     * Static accessors such as this one let the nested and local callbacks reach the view model
     * and navigation of a given fragment.
     */
    public static final LikeViewModel matchViewModelOf(MatchFragment3 fragment) {
        return fragment.getMatchViewModel();
    }

    public static final NavigationHost navigatorOf(MatchFragment3 fragment) {
        return fragment.getNavigator();
    }

    /**
     * Ends any running refresh and load-more through RefreshReloadHandler, then shows the empty
     * view if empty is true and the content otherwise.
     */
    public static final void setLoadingState(MatchFragment3 fragment, boolean empty) {
        fragment.withRefreshLayout(RefreshReloadHandler.INSTANCE);
        if (empty) {
            fragment.showEmpty();
        } else {
            fragment.showContent();
        }
    }

    /**
     * Forces the lazy delegate; the first call creates the LikeViewModel, so it must not run
     * before the fragment can reach its ViewModelStore.
     */
    public final LikeViewModel getMatchViewModel() {
        return (LikeViewModel) this.matchViewModel.getValue();
    }

    @Override
    public View findCachedViewById(int id) {
        // A stored null counts as a miss, so an id that is absent under getView() is searched again on
        // every call.
        if (this.views == null) {
            this.views = new HashMap<>();
        }
        View view = (View) this.views.get(id);
        if (view == null) {
            View root = getView();
            // While getView() is null, nothing is looked up or cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.views.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Local callback that takes the coordinates from withLocation and calls refresh on the
        // view model. This requests the first load at creation, before any view exists.
        final class LocationSearchHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                String lat = (String) o;
                String lng = (String) o1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lat, "lat");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lng, "lng");
                MatchFragment3.matchViewModelOf(MatchFragment3.this).refresh(lat, lng);
                return kotlin.Unit.INSTANCE;
            }

            public LocationSearchHandler() {
                super(2);
            }
        }
        PlaygroundUtils.Companion.withLocation(new LocationSearchHandler());
    }

    @Override
    public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader() {
        return app.util.AppUtils.createHeader(getContext());
    }

    @Override
    public void onDestroyView() {
        // The controller's callbacks hold this fragment or the context. Nulling all four before
        // super.onDestroyView leaves the controller with no reference to them once the view is
        // gone. The cast holds because createController always builds a MatchLikeController.
        MatchLikeController matchLikeController = (MatchLikeController) getController();
        matchLikeController.setOnSayHiClick(null);
        matchLikeController.setOnChatClick(null);
        matchLikeController.setOnItemClick(null);
        matchLikeController.setOnVoiceClick(null);
        super.onDestroyView();
        // Emptying the cache makes lookups after the next onViewCreated resolve against the new
        // view rather than the destroyed one.
        clearFindViewByIdCache();
    }

    /**
     * Refresh does not call loadMore. Once the location is known it hands the fresh coordinates to
     * the view model's refresh, which launches the load.
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Same coordinate-to-refresh step as in onCreate; the refreshLayout argument is only
        // null-checked.
        final class LocationRefreshHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                String lat = (String) o;
                String lng = (String) o1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lat, "lat");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lng, "lng");
                LikeViewModel viewModel = MatchFragment3.matchViewModelOf(MatchFragment3.this);
                viewModel.refresh(lat, lng);
                return kotlin.Unit.INSTANCE;
            }

            public LocationRefreshHandler() {
                super(2);
            }
        }
        PlaygroundUtils.Companion.withLocation(new LocationRefreshHandler());
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Load-more goes ahead only when the parent fragment is a MatchPage; with any other
        // parent, or none, the call does nothing.
        Fragment parentFragment = getParentFragment();
        MatchPage matchPage = (MatchPage) (parentFragment instanceof MatchPage ? parentFragment : null);
        if (matchPage != null) {
            // The parent decides whether and when to invoke the handler. When it does, the handler
            // fetches the location and calls loadMore.
            matchPage.dispatchLoadMore(new LoadMoreHandler());
        }
    }

    /**
     * Passed to the parent page on load more; fetches the location and loads the next page.
     */
    public final class LoadMoreHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * Captures the enclosing fragment so LocationSearchLambda can reach its view model through
         * matchViewModelOf.
         */
        public final MatchFragment3 fragment = MatchFragment3.this;

        @Override
        public Object invoke() {
            PlaygroundUtils.Companion.withLocation(new LocationSearchLambda(this));
            return kotlin.Unit.INSTANCE;
        }

        public LoadMoreHandler() {
            super(0);
        }
    }

    @Override
    public void onPause() {
        // Any playing voice clip is stopped before the fragment pauses, and VoicePlayer reports 0
        // to its position listener.
        VoicePlayer.INSTANCE.stopPlayback();
        super.onPause();
    }

    /**
     * Each handler receives this fragment and the given context. onDestroyView sets all four back to null.
     */
    @Override
    public com.airbnb.epoxy.EpoxyController createController(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        MatchLikeController controller = new MatchLikeController();
        controller.setOnSayHiClick(new MatchPermissionResult(this, context));
        controller.setOnChatClick(new UserInfoHandler(this, context));
        controller.setOnItemClick(new ItemClickHandler(this, context));
        controller.setOnVoiceClick(new VoiceSendHandler(this, context));
        return controller;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // combineLiveData joins uiState and the unread count into a Pair through PairMaker.
        // Observing with the view lifecycle owner ties updates to the current view.
        ChatUtilsKt.combineLiveData(getMatchViewModel().uiState, ((UnreadCountViewModel) this.callViewModel.getValue()).unreadCount, PairMaker.INSTANCE).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object t) {
                MatchFragment3 matchFragment;
                LikeData likeState;
                Collection collection;
                // The pair's first value is the LikeData, which may be null, and its second is the
                // unread count. Both go to setData together with LoginManager.isFemale().
                kotlin.Pair pair = (kotlin.Pair) t;
                ((MatchLikeController) MatchFragment3.this.getController()).setData((LikeData) pair.getFirst(), (Long) pair.getSecond(), LoginManager.isFemale());
                matchFragment = MatchFragment3.this;
                likeState = (LikeData) pair.getFirst();
                // For example, a null state or an empty likes list gives setLoadingState(true) and
                // the empty view, while a state with 3 likes gives false and the content.
                if (likeState != null) {
                    collection = likeState.likes;
                } else {
                    collection = null;
                }
                MatchFragment3.setLoadingState(matchFragment, collection == null || collection.isEmpty());
            }
        });
        getMatchViewModel().failure.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object t) {
                Failure failure = (Failure) t;
                // A non-null failure ends refresh and load-more and shows the content rather than
                // the empty view; a null value changes nothing.
                if (failure != null) {
                    MatchFragment3.setLoadingState(MatchFragment3.this, false);
                }
            }
        });
        // Load-more is switched on only after both observers are attached.
        configureRefreshLayout(SmartRefreshEnabler.INSTANCE);
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.views;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Returning null leaves the list without any item decoration.
        return null;
    }

    /** The navigation host, as the row actions reach it. */
    public static final NavigationHost baseOf(MatchFragment3 fragment) {
        return fragment.getNavigationHost();
    }
}
