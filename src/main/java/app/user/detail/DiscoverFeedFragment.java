/*
 * Refreshable list page that shows one user's feeds through a DiscoverFeedController. The user id
 * and the say-hi switch are read lazily from the arguments that newInstance writes. The first load
 * starts in onCreate, and later refresh and load-more requests come from the refresh layout; each
 * is launched in the view model's scope with the same user id. Results arrive through the view
 * model's feeds LiveData, observed per view in onViewCreated, which pushes data to the controller
 * and toggles the empty view. Views are cached by id until onDestroyView, where the cache and the
 * controller's click callbacks are cleared.
 */
package app.user.detail;

import app.login.LoginManager;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;
import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrerix.android.features.discover.DiscoverFeedController;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

import com.garrerix.android.R;
import app.navigation.NavigationHost;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 *
 * 定义了用户动态的展示样式，可以指定用户并
 * 展示特定用户已发布的动态
 */
public class DiscoverFeedFragment extends BaseRefreshListPage {

	/**
	 * Map from view id to found view, created on the first lookup and emptied in clearViewCache.
	 */
	public HashMap viewCache;

	/**
	 * Popup currently shown by this page, if any; onStop dismisses it and drops the reference.
	 */
	public PopupWindow popupWindow;

	@NotNull
	public final Lazy userId$delegate = LazyKt.lazy(new UserIdProducer());

	@NotNull
	public final Lazy showSayHiBtn$delegate = LazyKt.lazy(new ShowSayHiBtnProducer());

	@NotNull
	public final Lazy viewModel$delegate;

	@Nullable
	public Function0<Unit> onSayHiAction;
	public final int layoutId = R.layout.fragment_feeds;

	public final long getUserId() {
		return ((Number) this.userId$delegate.getValue()).longValue();
	}

	public final TimeLineViewModel getViewModel() {
		return (TimeLineViewModel) this.viewModel$delegate.getValue();
	}

	/**
	 * Static forwarders that let other classes, such as ImageClickHandler, reach the view model,
	 * the current-user check and the navigation host.
	 */
	public static final/* synthetic */ TimeLineViewModel requireViewModel(DiscoverFeedFragment fragment) {
		return fragment.getViewModel();
	}

	public static final/* synthetic */ boolean isSelfFeed(DiscoverFeedFragment fragment) {
		return fragment.isCurrentUser();
	}

	public static final/* synthetic */ NavigationHost getHostActivity(DiscoverFeedFragment fragment) {
		return fragment.getNavigationHost();
	}

	@NotNull
	public static final DiscoverFeedFragment newInstance(long userId, boolean showSayHiBtn) {
		DiscoverFeedFragment fragment = new DiscoverFeedFragment();
		Bundle arguments = fragment.getArguments();
		if(arguments == null) {
			arguments = new Bundle();
		}

		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arguments, "(arguments ?: Bundle())");
		arguments.putLong("user_id", userId);
		arguments.putBoolean("showSayHiBtn", showSayHiBtn);
		fragment.setArguments(arguments);
		return fragment;
	}

	/** The user page's timeline tab (UserTimelineFragment.newInstance): without the say-hi button. */
	@NotNull
	public static DiscoverFeedFragment newInstance(long userId) {
		return newInstance(userId, false);
	}

	/** The list page's refresh layout under the name this page calls. */
	public final void configRefresh(kotlin.jvm.functions.Function1<? super com.scwang.smart.refresh.layout.SmartRefreshLayout, Unit> block) {
		configureRefreshLayout(block);
	}

	@Override
	public int getLayoutId() {
		return this.layoutId;
	}

	@Override
	@Nullable
	public View findCachedView(int id) {
		// Lookups go through the root view. Before the view exists or after it is gone, getView is
		// null, and the method returns null without caching anything.
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if(view == null) {
			View root = this.getView();
			if(root == null) {
				return null;
			}

			view = root.findViewById(id);
			// A miss is stored as null, but a cached null is looked up again on the next call
			// because get returns null.
			this.viewCache.put(id, view);
		}

		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TimeLineViewModel viewModel = getViewModel();
		long userId = getUserId();
		// Launched in the view model's scope, so the initial load keeps running when only the view
		// is destroyed.
		BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshFeedsCoroutine(viewModel, userId, null));
	}

	@Override
	@NotNull
	public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter() {
		return new ClassicsFooter(this.getContext());
	}

	@Override
	public void hideEmptyView() {
		LinearLayout emptyView = (LinearLayout) this.findCachedView(R.id.emptyView);

		if(emptyView != null) {
			androidx.core.view.ViewKt.setVisible(emptyView, false);
		}

	}

	@Override
	public void onDestroyView() {
			// The click handlers hold this fragment and a context, so they are detached from the
			// controller before the view goes away.
			DiscoverFeedController controller = (DiscoverFeedController) getController();
			controller.setOnBannerClick(null);
			controller.setOnChatClick(null);
			controller.setOnMoreActionClick(null);
			controller.setOnSayHiClick(null);
			controller.setUserAvatarClick(null);
			controller.setImageClick(null);
			controller.setThumbupClick(null);

		super.onDestroyView();
		// Cleared after super so that views from the destroyed hierarchy are never returned once a
		// new view is created.
		this.clearViewCache();
	}

	@Override
	public void onLoadMore(@NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
		TimeLineViewModel viewModel = getViewModel();
		long userId = getUserId();
		// Load-more and refresh use separate coroutines; both take the user id read at the moment
		// of the call.
		BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreFeedsCoroutine(viewModel, userId, null));
	}

	@Override
	public void onRefresh(@NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
		TimeLineViewModel viewModel = getViewModel();
		long userId = getUserId();
		BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshFeedsCoroutine(viewModel, userId, null));
	}

	@Override
	public void showEmptyView() {
		LinearLayout emptyView = (LinearLayout) this.findCachedView(R.id.emptyView);

		if(emptyView != null) {
			androidx.core.view.ViewKt.setVisible(emptyView, true);
		}

	}

	@Override
	@NotNull
	public com.airbnb.epoxy.EpoxyController createController(@NotNull Context context) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
			// The current-user flag is fixed when the controller is built.
			DiscoverFeedController controller = new DiscoverFeedController(isCurrentUser());
			// The say-hi click goes to UserInfoClickHandler. Chat, like, image, avatar and
			// more-action each get their own handler, and every one except the avatar singleton
			// holds this fragment.
			controller.setOnSayHiClick(new UserInfoClickHandler(this, context));
			controller.setOnChatClick(new UserInfoChatHandler(this, context));
			controller.setThumbupClick(new ThumbupHandler(this, context));
			controller.setImageClick(new FeedGalleryAction(this, context));
			controller.setUserAvatarClick(UserInfoAction.INSTANCE);
			controller.setOnMoreActionClick(new FeedMoreActionHandler(this, context));

		return controller;
	}

	@Override
	public void onStop() {
		// Dismissing here keeps a popup from outliving the visible page. The field is nulled even
		// when no popup was open.
		PopupWindow popup = this.popupWindow;

		if(popup != null) {
			popup.dismiss();
		}

		this.popupWindow = null;
		super.onStop();
	}

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		TextView noDataMessageTextView = (TextView) this.findCachedView(R.id.noDataMessageTextView);
		// Throws if the layout lacks noDataMessageTextView.
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noDataMessageTextView, "noDataMessageTextView");
		noDataMessageTextView.setText("TA\u8fd8\u6ca1\u6709\u53d1\u5e03\u52a8\u6001\u54e6~");
		// Observed with the view lifecycle owner, so each recreated view registers once and stops
		// receiving updates when that view is destroyed.
		this.getViewModel().feeds.observe(this.getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
			@Override
			public void onChanged(Object it) {
				List feeds = (List) it;
				((DiscoverFeedController) DiscoverFeedFragment.this.getController())
						.setData(feeds, ((Boolean) DiscoverFeedFragment.this.showSayHiBtn$delegate.getValue()).booleanValue(), kotlin.collections.EmptyList.INSTANCE);
				DiscoverFeedFragment fragment = DiscoverFeedFragment.this;
				boolean empty = feeds.isEmpty();
				// The refresh state is reconfigured on every emission, before the empty view is
				// shown or hidden.
				fragment.configRefresh(RefreshStateConfigurer.INSTANCE);
				if(empty) {
					fragment.showEmptyView();
				} else {
					fragment.hideEmptyView();
				}

			}
		});
		// The one-time setup of the refresh layout runs after the observer is registered.
		this.configRefresh(RefreshConfigurer.INSTANCE);
	}

	public final boolean isCurrentUser() {
		Long uid = LoginManager.getUid();
		long userId = this.getUserId();
		// With no logged-in uid, every page counts as someone else's. Example: uid 42 and user_id
		// 42 give true.
		return uid != null && uid.longValue() == userId;
	}

	@Override
	public void clearViewCache() {
		if(this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	public DiscoverFeedFragment() {
		Function0 ownerProducer = new OwnerProducer(this);
		// The owner producer returns this fragment, so the view model lives in this fragment's
		// store and is not shared with the host page. No factory producer is passed.
		Lazy owner$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TimeLineViewModel.class), new StoreProducer(ownerProducer), null);
		this.viewModel$delegate = owner$delegate;
	}

	private final class UserIdProducer extends Lambda implements Function0 {

		UserIdProducer() {
			super(0);
		}

		@Override
		public Object invoke() {
			// getLong returns 0 when the key is missing.
			return DiscoverFeedFragment.this.requireArguments().getLong("user_id");
		}
	}

	private final class ShowSayHiBtnProducer extends Lambda implements Function0 {

		ShowSayHiBtnProducer() {
			super(0);
		}

		@Override
		public Object invoke() {
			return DiscoverFeedFragment.this.requireArguments().getBoolean("showSayHiBtn", false);
		}
	}

	private static final class OwnerProducer extends Lambda implements Function0 {

		private final Fragment fragment;

		OwnerProducer(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public Object invoke() {
			return fragment;
		}
	}

	private static final class StoreProducer extends Lambda implements Function0 {

		private final Function0 ownerProducer;

		StoreProducer(Function0 ownerProducer) {
			super(0);
			this.ownerProducer = ownerProducer;
		}

		@Override
		public Object invoke() {
			androidx.lifecycle.ViewModelStore store = ((androidx.lifecycle.ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
			return store;
		}
	}
}
