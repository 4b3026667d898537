/*
 * Shows a paged, refreshable list of user online notices. The fragment gets an
 * OnlineNoticeViewModel from its own ViewModelStore and loads the first page in onCreate. In
 * onViewCreated it observes the view model's notices and failure LiveData: new lists go to a
 * UserOnlineNoticeListController and toggle the empty view, and a failure ends the refresh
 * indicators. Refresh reloads through loadNotices, while load-more launches LoadNoticesJob with
 * false. The controller built in createController holds group, chat and say-hi handlers that
 * capture this fragment, and onDestroyView detaches them.
 */
package app.online.notice;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.api.ViewIds;
import app.im.AppContainer;
import app.navigation.NavigationHost;
import app.util.AppUtils;
import com.garrerix.android.features.home.MainActivity;
import com.garrerix.android.features.session.onlineNotice.UserOnlineNoticeListController;
import com.garrerix.android.features.session.onlineNotice.UserOnlineNoticeModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pub.fury.lib.meta.Failure;

public final class OnlineNoticeFragment extends BaseRefreshListPage {
    /**
     * Created on the first findCachedView call. It maps boxed view ids to the views found under
     * getView(), and clearViewCache empties it.
     */
    public HashMap viewCache;
    public final int layoutRes;
    /**
     * Resolved on first getValue(), from the ViewModelStore of whatever FragmentProvider returns,
     * which here is this fragment. The view model therefore belongs to this fragment rather than
     * to its activity.
     */
    public final Lazy viewModelLazy;

    public OnlineNoticeFragment() {
        // layout resource id
        layoutRes = 2131558606;
        // The producer returns this fragment, so ViewModelStoreProvider reads this fragment's own
        // store.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnlineNoticeViewModel.class),
                new ViewModelStoreProvider(ownerProducer), null);
    }

    /**
     * A static accessor that exposes the lazily created view model to code outside this class.
     */
    public static final OnlineNoticeViewModel viewModelOf(OnlineNoticeFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Used by the toolbar's back arrow and by GroupClickHandler to reach the navigation host.
     */
    public static final NavigationHost navigationHostOf(OnlineNoticeFragment fragment) {
        return fragment.getNavigationHost();
    }

    /** The router the chat job opens the user with. */
    public static final NavigationHost controllerOf(OnlineNoticeFragment fragment) {
        return fragment.getNavigationHost();
    }

    /** Runs a job (the say-hi) while the page's view lives. */
    public final kotlinx.coroutines.Job runTask(kotlin.jvm.functions.Function2 block) {
        return launch(block);
    }

    /** Runs [block] on the page's list. */
    public final void configureRecycler(kotlin.jvm.functions.Function1 block) {
        runOnRecycler(block);
    }

    /**
     * Each notices update and each non-null failure comes through here. RefreshResetHandler first
     * ends load-more and refresh on the refresh layout, and only then is the empty view shown or
     * hidden.
     */
    public static final void updateEmptyState(OnlineNoticeFragment fragment, boolean empty) {
        fragment.configureRefreshLayout(RefreshResetHandler.INSTANCE);
        if (empty) {
            fragment.showEmptyView();
        } else {
            fragment.hideEmptyView();
        }
    }

    public final OnlineNoticeViewModel getViewModel() {
        // The first call creates the view model, and later calls return the same instance.
        return (OnlineNoticeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }

    /**
     * Lookups are cached by view id. When getView() is null, nothing is cached and null is returned.
     */
    @Override
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            // A null from findViewById is stored as well, but because get returns null for it, the
            // lookup is run again on the next call.
            view = root.findViewById(resId);
            this.viewCache.put(Integer.valueOf(resId), view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((MaterialToolbar) findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                navigationHostOf(OnlineNoticeFragment.this).attachFragment(OnlineNoticeFragment.this, null);
            }
        });
        // Sets 16 dp of left and right padding on the list and none on top or bottom.
        configureRecycler(RecyclerPaddingSetter.INSTANCE);
        // Tied to the view's lifecycle, so the observer goes away with the view. A view recreated
        // later gets the last list LiveData holds without a new load.
        getViewModel().notices.observe(getViewLifecycleOwner(), new Observer<List<UserOnlineNoticeModel>>() {
            @Override
            public void onChanged(List<UserOnlineNoticeModel> list) {
                ((UserOnlineNoticeListController) OnlineNoticeFragment.this.getController()).setData(list);
                // A null or empty list shows the empty view, and any list with items hides it. For
                // example, a list of 3 notices calls updateEmptyState with false.
                updateEmptyState(OnlineNoticeFragment.this, list == null || list.isEmpty());
            }
        });
        getViewModel().failure.observe(getViewLifecycleOwner(), new Observer<Failure>() {
            @Override
            public void onChanged(Failure failure) {
                // A null failure is ignored. A non-null one hides the empty view and stops both
                // refresh indicators but leaves the current list untouched.
                if (failure != null) {
                    updateEmptyState(OnlineNoticeFragment.this, false);
                }
            }
        });
        // Turns on load-more and auto load-more on the refresh layout once the observers are
        // registered.
        configureRefreshLayout(RefreshLayoutSetter.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading in onCreate rather than onViewCreated means the first page is fetched once per
        // fragment instance, not each time the view is rebuilt.
        getViewModel().loadNotices();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        OnlineNoticeViewModel viewModel = getViewModel();
        // Runs in the view model's scope, so the job is not cancelled when the view is destroyed.
        // Unlike loadNotices, it leaves pageIndex unchanged and passes false.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNoticesJob(viewModel, false, null));
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Refresh reuses loadNotices, which zeroes pageIndex before starting the job.
        getViewModel().loadNotices();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Click handlers hold this fragment and a context, so they are detached before super.onDestroyView(). The
     * view cache is cleared only after super.onDestroyView().
     */
    @Override
    public void onDestroyView() {
        UserOnlineNoticeListController listController = (UserOnlineNoticeListController) getController();
        listController.setGroupClick(null);
        listController.setChatClick(null);
        listController.setSayhiClick(null);
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public com.airbnb.epoxy.EpoxyController createController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each handler captures this fragment and the context given here, which is why
        // onDestroyView sets all three to null.
        UserOnlineNoticeListController listController = new UserOnlineNoticeListController();
        // Group clicks open the "user" route, chat clicks launch OpenChatJob, and say-hi clicks
        // ask LocationFetcher for a location first.
        listController.setGroupClick(new GroupClickHandler(this, context));
        listController.setChatClick(new ChatClickHandler(this, context));
        listController.setSayhiClick(new SayHiClickHandler(this, context));
        return listController;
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
    public void showEmptyView() {
        // findCachedView returns null when the view is gone, and this check turns the call into a
        // no-op in that case.
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.emptyView);
        if (linearLayout != null) {
            androidx.core.view.ViewKt.setVisible(linearLayout, true);
        }
    }

    @Override
    public void hideEmptyView() {
        // Like showEmptyView, this does nothing when there is no view or the empty view is not
        // found.
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.emptyView);
        if (linearLayout != null) {
            androidx.core.view.ViewKt.setVisible(linearLayout, false);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentActivity activity = getActivity();
        // AppContainer.onMainPageBack runs only when the host activity is a MainActivity. The
        // superclass back handling runs in every case, after that call.
        if ((activity instanceof MainActivity ? activity : null) != null) {
            AppContainer.onMainPageBack();
        }
        super.onBackPressed();
    }
}
