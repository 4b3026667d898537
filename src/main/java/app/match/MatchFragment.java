/*
 * Shows a refreshable user list taken from UserViewModel's repository; loads start straight on the
 * view model with no location step. View models here come from the activity's ViewModelStore and
 * default factory. The unread count of UnreadCountViewModel is combined with the user list before
 * both reach a MatchLikeController. The first load runs in onActivityCreated, while refresh and
 * load-more launch FollowRefreshCoroutine and FollowLoadMoreCoroutine in viewModelScope.
 * Repository errors hide the empty view.
 */
package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.api.ViewIds;
import app.home.UnreadCountViewModel;
import app.im.client.SessionViewModel;
import app.login.LoginManager;
import app.message.util.ChatUtilsKt;
import app.profile.edit.FollowLoadMoreCoroutine;
import app.profile.edit.FollowRefreshCoroutine;
import app.profile.edit.UserViewModel;
import app.util.AppUtils;

import com.airbnb.epoxy.EpoxyController;
import com.garrerix.android.R;
import com.garrerix.android.features.match.MatchLikeController;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import core.kit.PageLoader;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

import pub.fury.lib.meta.Failure;

public final class MatchFragment extends BaseRefreshListPage implements PageLoader {

	/**
	 * View lookups keyed by resource id, emptied in onDestroyView through clearViewCache.
	 */
	public HashMap viewCache;

	/**
	 * Set once in the constructor to R.layout.fragment_match and returned by getLayoutId.
	 */
	public final int layoutId;
	/**
	 * This fragment serves as its own PageLoader.
	 */
	public PageLoader getPageLoader() { return this; }

	/**
	 * Taken from the activity's ViewModelStore through ViewModelStoreLambda index 0, with the
	 * activity's default factory. Other fragments of the same activity that ask this way share the
	 * instance.
	 */
	public final Lazy viewModel;

	public final UserViewModel getViewModel() {
		return (UserViewModel) viewModel.getValue();
	}

	/**
	 * UnreadCountViewModel, also activity-scoped. Its unreadCount is combined with the user list
	 * in onViewCreated.
	 */
	public final Lazy chatViewModel;

	/**
	 * Static accessor; the first call creates the lazy view model.
	 */
	public static final UserViewModel getViewModelOf(MatchFragment fragment) {
		return fragment.getViewModel();
	}

	public static final PageLoader getPageLoaderOf(MatchFragment fragment) {
		return fragment.getPageLoader();
	}

	/**
	 * Applies RefreshResetAction first, then toggles the empty view through this class's own
	 * showEmptyView or hideEmptyView.
	 */
	public static final void updateEmptyState(final MatchFragment $receiver, boolean empty) {
		$receiver.updateRefreshLayout(RefreshResetAction.INSTANCE);
		if (empty) $receiver.showEmptyView();
		else $receiver.hideEmptyView();
	}

	/**
	 * No view model exists until getValue. The store and factory lambdas call requireActivity, so
	 * first access must come after attach.
	 */
	public MatchFragment() {
		layoutId = R.layout.fragment_match;
		viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class),
				new ViewModelStoreLambda(0, this), new ActivityFactoryLambda(0, this));
		androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SessionViewModel.class),
				new ViewModelStoreLambda(1, this), new ActivityFactoryLambda(1, this));
		chatViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UnreadCountViewModel.class),
				new ViewModelStoreLambda(2, this), new ActivityFactoryLambda(2, this));
	}

	@Override
	public int getLayoutId() {
		return layoutId;
	}

	public View findViewCached(int i) {
		if (viewCache == null) viewCache = new HashMap();

		// A cached null counts as a miss, so ids not found earlier are searched again.
		View view = (View) viewCache.get(i);
		if (view != null) {
			return view;
		}

		View view1 = getView();
		// Without a view there is nothing to search and nothing is cached.
		if (view1 == null) {
			return null;
		}

		view = view1.findViewById(i);
		viewCache.put(i, view);

		return view;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load starts once the activity exists, inside the view model's scope.
		UserViewModel model = getViewModel();
		BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowRefreshCoroutine(model, null));
	}

	public RefreshFooter createRefreshFooter() {
		return new ClassicsFooter(getContext());
	}

	public RefreshHeader createRefreshHeader() {
		return AppUtils.createHeader(getContext());
	}

	public void hideEmptyView() {
		// Looks up ViewIds.emptyView through the cache; with no view yet, nothing happens.
		// setVisible(false) makes the view GONE.
		LinearLayout linearLayout = (LinearLayout) findViewCached(ViewIds.emptyView);
		if (linearLayout != null) {
			androidx.core.view.ViewKt.setVisible(linearLayout, false);
		}
	}

	public void onDestroyView() {
		// The four listeners hold this fragment and a context. Setting them to null before
		// super.onDestroyView drops those references from the controller.
		EpoxyController controller = getController();

		((MatchLikeController) controller).setOnSayHiClick(null);
		((MatchLikeController) controller).setOnChatClick(null);
		((MatchLikeController) controller).setOnItemClick(null);
		((MatchLikeController) controller).setOnVoiceClick(null);

		super.onDestroyView();
		clearViewCache();
	}

	public void onLoadMore(RefreshLayout refreshLayout) {
		Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
		UserViewModel model = getViewModel();
		// Runs in viewModelScope, so it follows the view model's life, not this view's.
		BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowLoadMoreCoroutine(model, null));
	}

	public void onRefresh(RefreshLayout refreshLayout) {
		Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
		UserViewModel model = getViewModel();
		// Launches the same coroutine as the first load in onActivityCreated.
		BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowRefreshCoroutine(model, null));
	}

	public void showEmptyView() {
		LinearLayout linearLayout = (LinearLayout) findViewCached(ViewIds.emptyView);
		if (linearLayout != null) {
			androidx.core.view.ViewKt.setVisible(linearLayout, true);
		}
	}

	public void onPause() {
		// Stops VoicePlayer.instance before the base pause.
		VoicePlayer.instance.stop();
		super.onPause();
	}

	public EpoxyController createController(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");

		// Each handler gets this fragment and the context; onDestroyView clears all four.
		MatchLikeController controller = new MatchLikeController();

		controller.setOnSayHiClick(new NearbyPermissionHandler(this, context));
		controller.setOnChatClick(new MatchRequestHandler(this, context));
		controller.setOnItemClick(new MatchDetailHandler(this, context));
		controller.setOnVoiceClick(new ProfileContactHandler(this, context));

		return controller;
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");

		super.onViewCreated(view, savedInstanceState);

		// Load-more is enabled before any data arrives.
		updateRefreshLayout(EnableRefreshAction.INSTANCE);

		// The list and, below, its errors both come from the same repository of the view model.
		LiveData signupLiveData = getViewModel().getRepository().getUsers();

		LiveData unreadLiveData = ((UnreadCountViewModel) chatViewModel.getValue()).unreadCount;

		// Pairs the user list with the second value so both reach the controller together
		signupLiveData = ChatUtilsKt
				.combineLiveData(signupLiveData, unreadLiveData, ZipListAndTimeFunction.INSTANCE);
		// Observed with the view lifecycle owner, so delivery stops when the view is destroyed.
		signupLiveData.observe(getViewLifecycleOwner(), new Observer<Pair<List, Long>>() {
			@Override
			public void onChanged(Pair<List, Long> info) {
				((MatchLikeController) getController()).setData(info.getFirst(), info.getSecond(), LoginManager.isFemale());

				// Here a null list counts as not empty, so the empty view is hidden; only an empty
				// list shows it.
				List list = info.getFirst();
				updateEmptyState(MatchFragment.this, list != null ? list.isEmpty() : false);
			}
		});

		MutableLiveData failureLiveData = getViewModel().getRepository().errorLiveData;

		failureLiveData.observe(getViewLifecycleOwner(), new Observer<Failure>() {
			@Override
			public void onChanged(Failure failure) {
				// Only a non-null failure acts. It resets the refresh layout and hides the empty
				// view.
				if (failure != null) {
					updateEmptyState(MatchFragment.this, false);
				}
			}
		});
	}

	public void clearViewCache() {
		// Does nothing when no lookup has happened yet.
		HashMap hashMap = viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}
}
