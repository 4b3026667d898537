/*
 * Shows a pull-to-refresh, paged list whose rows come from WhoSeeMeViewModel and are drawn by a
 * WhoSeeMeController. onViewCreated wires the toolbar to back handling, calls loadWhoSeeMe and
 * observes the view model's models and failure LiveData. Each models value is pushed into the
 * controller and then decides whether the empty view shows. Refresh repeats loadWhoSeeMe, while
 * load-more starts a WhoSeeMeLoader coroutine in the view model's scope. View lookups share an
 * id-to-view cache that onDestroyView empties after unhooking the controller's click callbacks. A
 * second view model, UserViewModel, lives in the host activity's store.
 */
package app.session.chat.whoseeme;

import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.api.ViewIds;
import app.im.AppContainer;
import app.page.PageHelper;
import app.profile.edit.UserViewModel;
import app.util.AppUtils;

import com.garrerix.android.features.home.MainActivity;
import com.garrerix.android.features.session.chat.whoseeme.WhoSeeMeController;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pub.fury.lib.meta.Failure;

public final class WhoSeeMeFragment extends BaseRefreshListPage {
    public final int layoutId = 2131558613;
    /**
     * Id-to-view cache, null until findCachedView first runs, filled on lookup and emptied by
     * clearViewCache.
     */
    public HashMap viewCache;
    /**
     * Store kind 0 is the host activity's ViewModelStore and the factory is the activity's
     * default, so this UserViewModel is shared at activity scope; it is resolved on first
     * getValue, which needs the fragment attached.
     */
    public final Lazy sessionViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), new StoreProducer(0, this), new FactoryProducer(this));
    /**
     * Kind 1 with OwnerProducer gives the fragment's own store, and a null factory producer makes
     * createViewModelLazy use the fragment's default factory, so this view model lives as long as
     * the fragment rather than its view.
     */
    public final Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WhoSeeMeViewModel.class), new StoreProducer(1, new OwnerProducer(this)), null);

    // Static accessors used by the list's click handlers.
    public static final WhoSeeMeViewModel viewModelOf(WhoSeeMeFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void onPageChanged(WhoSeeMeFragment fragment, Long pageNum) {
        // Builds a ChargeVipCoroutine from this fragment and pageNum and starts it through
        // runCoroutine; the returned Job is discarded.
        fragment.runCoroutine(new ChargeVipCoroutine(fragment, pageNum, null));
    }

    public static final PageHelper pageHelperOf(WhoSeeMeFragment fragment) {
        return fragment.getPageHelper();
    }

    public static final void updateEmptyState(WhoSeeMeFragment fragment, boolean isEmpty) {
        // RefreshLayoutFinisher.instance is applied to the refresh layout first, on both the data
        // path and the failure path of onViewCreated.
        fragment.withRefreshLayout(RefreshLayoutFinisher.instance);
        if (isEmpty) {
            fragment.showEmptyView();
        } else {
            fragment.hideEmptyView();
        }
    }

    /** The tapped visitor's VIP gate: the VIP charge page, then the list again (ChargeVipCoroutine). */
    public static final void showVipRequired(WhoSeeMeFragment fragment, long userId) {
        // userId is autoboxed and passed on as the Long pageNum of onPageChanged.
        onPageChanged(fragment, userId);
    }

    public final kotlinx.coroutines.Job runCoroutine(kotlin.jvm.functions.Function2 block) {
        // Delegates to the inherited launch and hands back its Job so the caller can cancel or
        // join it.
        return launch(block);
    }

    public final PageHelper pageHelper = new PageHelper();

    public final PageHelper getPageHelper() {
        return pageHelper;
    }

    public final Lazy getSessionViewModel() {
        return sessionViewModel;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public final WhoSeeMeViewModel getViewModel() {
        // The first call creates or fetches the instance from the fragment's store; later calls
        // return that same instance.
        return (WhoSeeMeViewModel) viewModel.getValue();
    }

    @Override
    public void hideEmptyView() {
        // findCachedView returns null once the view hierarchy is gone, so this check keeps show
        // and hide from failing after onDestroyView.
        LinearLayout emptyView = (LinearLayout) findCachedView(ViewIds.emptyView);
        if (emptyView != null) {
            androidx.core.view.ViewKt.setVisible(emptyView, false);
        }
    }

    @Override
    public void onDestroyView() {
        // The three callbacks set in createController capture this fragment and a Context; nulling
        // them drops those references from the controller when the view goes away.
        WhoSeeMeController controller = (WhoSeeMeController) getController();
        controller.setOnItemClick(null);
        controller.setOnSayHiClick(null);
        controller.setOnChatClick(null);
        super.onDestroyView();
        // Cleared after super so views from this hierarchy are never returned once the next
        // onViewCreated builds a new one.
        clearViewCache();
    }

    @Override
    public void showEmptyView() {
        LinearLayout emptyView = (LinearLayout) findCachedView(ViewIds.emptyView);
        if (emptyView != null) {
            androidx.core.view.ViewKt.setVisible(emptyView, true);
        }
    }

    @Override
    public com.airbnb.epoxy.EpoxyController createController(Context context) {
        // Each click kind gets its own handler built from this fragment and the context passed in.
        WhoSeeMeController response = new WhoSeeMeController();
        response.setOnItemClick(new PermissionMatchAction(this, context));
        response.setOnSayHiClick(new LocationPermissionAction(this, context));
        response.setOnChatClick(new UserInfoMatchAction(this, context));
        return response;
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
    public void onBackPressed() {
        MainActivity mainAct;
        FragmentActivity activity = getActivity();
        // AppContainer.onBackToMain runs only when the host is a MainActivity; in every case the
        // base back handling follows.
        if (activity instanceof MainActivity) {
            mainAct = (MainActivity) activity;
        } else {
            mainAct = null;
        }
        if (mainAct != null) {
            AppContainer.onBackToMain();
        }
        super.onBackPressed();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        WhoSeeMeViewModel loader = getViewModel();
        // Unlike onRefresh, paging launches WhoSeeMeLoader directly in the view model's scope with
        // its flag false, so the job is tied to the view model's lifetime, not the view's.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(loader), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WhoSeeMeLoader(loader, false, null));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the same loadWhoSeeMe call made on view creation.
        getViewModel().loadWhoSeeMe();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MaterialToolbar) findCachedView(ViewIds.toolBar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Toolbar navigation takes the same path as the system back button.
                WhoSeeMeFragment.this.onBackPressed();
            }
        });
        // Loading starts before the observers are attached; LiveData still delivers its latest
        // value to them once they become active.
        getViewModel().loadWhoSeeMe();
        // Observing with the view lifecycle owner removes the observers when the view is
        // destroyed, so each onViewCreated adds fresh ones without piling them up.
        getViewModel().models.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                List list = (List) obj;
                ((WhoSeeMeController) WhoSeeMeFragment.this.getController()).setData(list);
                // A null or empty list shows the empty view; for example an empty list gives
                // isEmpty true, and a list of three rows hides it.
                updateEmptyState(WhoSeeMeFragment.this, list == null || list.isEmpty());
            }
        });
        getViewModel().failure.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                Failure failure = (Failure) obj;
                if (failure != null) {
                    // Any non-null failure hides the empty view rather than showing it, and the
                    // refresh layout still goes through RefreshLayoutFinisher.
                    updateEmptyState(WhoSeeMeFragment.this, false);
                }
            }
        });
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // On a miss with no root view, null is returned and nothing is cached; otherwise the
        // findViewById result is stored even when null, and because get then returns null again, a
        // missing id is looked up afresh on every call.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        // Does nothing if no lookup has created the map yet.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Supplies the view model store: 0 = the host activity's, 1 = the owner produced by the target.
    public static final class StoreProducer extends Lambda implements Function0 {
        /**
         * Selects the branch in invoke: 0 expects target to be a Fragment, 1 expects a Function0
         * that returns a ViewModelStoreOwner.
         */
        public final int kind;
        public final Object target;

        public StoreProducer(int kind, Object target) {
            super(0);
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final Object invoke() {
            int kind = this.kind;
            if (kind != 0) {
                if (kind != 1) {
                    // Any kind other than 0 or 1 ends here, and throwing null raises a
                    // NullPointerException.
                    throw null;
                }
                return ((ViewModelStoreOwner) ((Function0) target).invoke()).getViewModelStore();
            }
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the lazy must not be read before attach.
            ComponentActivity activity = ((Fragment) target).requireActivity();
            return activity.getViewModelStore();
        }
    }

    /**
     * Supplies the host activity's default ViewModel factory, pairing with the activity store from
     * StoreProducer kind 0.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public FactoryProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Returns the fragment itself as the ViewModelStoreOwner, so StoreProducer kind 1 yields the
     * fragment's own store.
     */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return fragment;
        }
    }
}
