/*
 * Shows the paged notice list in a pull-to-refresh page backed by a NoticeListController. The
 * NoticeViewModel is created lazily in this fragment's own ViewModelStore, and onCreate starts the
 * first refresh before any view exists. Results sit in LiveData until onViewCreated observes them
 * and pushes them to the controller. Pull-to-refresh resets paging and load-more launches another
 * NoticeLoadJob; a list or a failure then ends the indicators through updateEmptyState. Keyword
 * taps inside a notice reach SendNoticeJob through KeywordClickListener.
 */
package app.notice;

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

import com.garrerix.android.R;
import com.airbnb.epoxy.EpoxyController;
import com.garrerix.android.features.home.MainActivity;
import com.garrerix.android.features.session.notice.NoticeListController;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import core.kit.app.state.AppState;
import app.navigation.NavigationHost;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

public final class NoticeListFragment extends BaseRefreshListPage {

  /**
   * Views found by id, keyed by id, and emptied when the view is destroyed.
   */
  public HashMap viewCache;

  public final int layoutResId = 2131558571;

  public final Lazy viewModel;

  public NoticeListFragment() {
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    // The store producer is invoked only on the first getViewModel call, so the fragment need not
    // be attached while it is being constructed.
    viewModel =
        androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NoticeViewModel.class),
            new ViewModelStoreProvider(fragmentProvider), null);
  }

  // Static helpers used by the listeners created in onViewCreated.
  public static final NavigationHost navigatorOf(NoticeListFragment fragment) {
    return fragment.getNavigator();
  }

  /** The router SendNoticeJob opens a keyword's path with. */
  public static final NavigationHost getListController(NoticeListFragment fragment) {
    return fragment.getNavigator();
  }

  public static final void updateEmptyState(NoticeListFragment fragment, boolean empty) {
    // Both the refresh and load-more indicators are finished first, whether the data arrived or
    // the load failed.
    fragment.withRefreshLayout(RefreshCompleter.INSTANCE);
    if (empty) {
      fragment.showEmptyView();
    } else {
      fragment.hideEmptyView();
    }
  }

  public final NoticeViewModel getViewModel() {
    // The first call creates or fetches the model, and later calls return the same instance.
    return (NoticeViewModel) viewModel.getValue();
  }

  @Override
  public int getLayoutId() {
    return layoutResId;
  }

  @Override
  public View _$_findCachedViewById(int id) {
    // The map is created on the first lookup.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      // With no view yet, or none any more, nothing is cached and null is returned.
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      // A missing id stores null, so later calls search the view again.
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // This runs before the view exists. LiveData keeps the latest list and hands it to the
    // observer attached in onViewCreated.
    getViewModel().refresh();
  }

  @Override
  public RefreshFooter createRefreshFooter() {
    Context context = this.getContext();
    return new ClassicsFooter(context);
  }

  @Override
  public RefreshHeader createRefreshHeader() {
    Context context = this.getContext();
    return app.util.AppUtils.createHeader(context);
  }

  @Override
  public void hideEmptyView() {
    LinearLayout emptyView = (LinearLayout) this._$_findCachedViewById(R.id.emptyView);

    if (emptyView != null) {
      // Null when the layout has no emptyView, in which case there is nothing to hide.
      androidx.core.view.ViewKt.setVisible(emptyView, false);
    }
  }

  @Override
  public void onDestroyView() {
    ((NoticeListController) this.getController()).setOnSpanClicked((Function1) null);
    // The span callback is cleared first so the controller holds no listener reaching this
    // fragment. The cache is cleared afterwards, because its views belong to the destroyed
    // hierarchy and would be stale after re-creation.
    super.onDestroyView();
    this.clearViewCache();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    NoticeViewModel noticeViewModel = this.getViewModel();
    // Passes false where refresh passes true, and leaves page as it is. The job runs in the
    // view-model scope, so it outlives the view.
    NoticeLoadJob loadJob = new NoticeLoadJob(noticeViewModel, false, null);
    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(noticeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadJob);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Resets page to 0 before reloading.
    this.getViewModel().refresh();
  }

  @Override
  public void showEmptyView() {
    LinearLayout emptyView = (LinearLayout) this._$_findCachedViewById(R.id.emptyView);

    if (emptyView != null) {
      androidx.core.view.ViewKt.setVisible(emptyView, true);
    }
  }

  @Override
  public EpoxyController createController(Context context) {
    NoticeListController controller = new NoticeListController();

    // Keyword clicks in the list go to KeywordClickListener, which onDestroyView clears again.
    controller.setOnSpanClicked(new KeywordClickListener(this));
    return controller;
  }

  @Override
  public void onBackPressed() {
    FragmentActivity activity = this.getActivity();
    // The app state is refreshed only when the fragment is hosted in MainActivity.
    if (activity instanceof MainActivity) {
      AppState.refresh();
    }

    super.onBackPressed();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);

    MaterialToolbar toolbar = (MaterialToolbar) this._$_findCachedViewById(R.id.toolbar);
    toolbar.setNavigationOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // Navigation from the toolbar goes through the host's navigator.
            navigatorOf(NoticeListFragment.this).attachFragment(NoticeListFragment.this, null);
          }
        });

    // Observing with the view lifecycle removes the observers along with the view, so they are not
    // doubled when the view is re-created.
    this.getViewModel().notices.observe(this.getViewLifecycleOwner(), new Observer() {
      @Override
      public final void onChanged(Object value) {
        List notices = (List) value;
        ((NoticeListController) NoticeListFragment.this.getController()).setData(notices);
        // A null or empty list shows the empty view.
        updateEmptyState(NoticeListFragment.this, notices == null || notices.isEmpty());
      }
    });
    this.getViewModel().failure.observe(this.getViewLifecycleOwner(), new Observer() {
      @Override
      public final void onChanged(Object value) {
        // A failure ends the indicators and hides the empty view, while null values are ignored.
        if (value != null) {
          updateEmptyState(NoticeListFragment.this, false);
        }
      }
    });
    // Turns on load-more and auto load-more.
    this.configureRefreshLayout(RefreshEnabler.INSTANCE);
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.viewCache;
    // There is nothing to clear if no lookup ever ran.
    if (cache != null) {
      cache.clear();
    }

  }
}
