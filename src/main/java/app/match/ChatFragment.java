/*
 * Shows a refreshable user list; every load first obtains a latitude and longitude string pair and
 * passes it to SameCityViewModel. A pull-to-refresh goes through the parent MatchPage's permission
 * check, then LocationHolder, then LatLngSubmitFunction. Load-more instead launches
 * SameCityLoadMore directly. The view model's user list is combined with the activity-shared
 * unread count and pushed into a MatchLikeController, whose click handlers are set in
 * createController and cleared in onDestroyView. Data and failure updates switch the empty view
 * through updateEmptyState.
 */
package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.drawable.refresh.BaseRefreshListPage;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.garrerix.android.features.match.MatchLikeController;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.home.PlaygroundUtils;
import app.home.UnreadCountViewModel;
import app.login.LoginManager;
import app.message.util.ChatUtilsKt;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

import pub.fury.lib.meta.Failure;

public final class ChatFragment extends BaseRefreshListPage {
	/**
	 * View lookups keyed by resource id. The map is emptied by clearViewCache so views from a
	 * destroyed view hierarchy are not handed back.
	 */
	public HashMap viewCache;

	/**
	 * Scoped to this fragment's own ViewModelStore, because ViewModelOwnerLambda index 1 resolves
	 * FragmentLambda to this fragment. No factory is passed, so the fragment's default factory is
	 * used.
	 */
	public final Lazy sameCityViewModel;

	/**
	 * Comes from the activity's ViewModelStore with the activity's default factory, so every
	 * fragment of the same activity that asks this way gets the same unread-count instance.
	 */
	public final Lazy unreadCountViewModel;

	/**
	 * Static accessor used by the inner location callbacks and by LatLngSubmitFunction. The first
	 * call forces the lazy view model into existence.
	 */
	public static final SameCityViewModel getViewModelOf(ChatFragment fragment) {
		return fragment.getViewModel();
	}

	/**
	 * Applies RefreshLayoutResetter to the refresh layout first. It then shows the empty view when
	 * empty is true and hides it otherwise.
	 */
	public static final void updateEmptyState(final ChatFragment $receiver, boolean empty) {
		$receiver.updateRefreshLayout(RefreshLayoutResetter.INSTANCE);
		if (empty) $receiver.showEmptyView();
		else $receiver.hideEmptyView();
	}

	/**
	 * Both lazies are only declared here; neither view model exists until getValue. The
	 * unread-count lazy calls requireActivity, so its first use must come after the fragment is
	 * attached.
	 */
	public ChatFragment() {
		FragmentLambda fragment = new FragmentLambda(this);
		this.sameCityViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SameCityViewModel.class),
				new ViewModelOwnerLambda(1, fragment), null);
		this.unreadCountViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UnreadCountViewModel.class),
				new ViewModelOwnerLambda(0, this),
				new RequireActivityLambda( this));
	}

	@Override
	public View findViewCached(int _id) {
		// The map is created on the first lookup, so lookups work even before anything was cached.
		if (viewCache == null) viewCache = new HashMap();

		View view = (View) viewCache.get(_id);
		if (view != null) return view;

		View v = getView();

		// Before the view is created, or after it is destroyed, there is nothing to search and
		// nothing is cached.
		if (v == null) return null;
		{
			// A missing id stores null. Because a null get counts as a miss, later lookups for
			// that id search the view again.
			view = v.findViewById(_id);
			viewCache.put(_id, view);
			return view;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Refreshes the view model once withLocation hands over the two strings. A null lat or lng
		// throws from checkNotNullParameter before refresh is reached.
		class LatLngSubmitLambda extends Lambda<Unit> implements Function2<String, String, Unit> {

			LatLngSubmitLambda() {
				super(2);
			}

			@Override
			public Unit invoke(String lat, String lng) {
				String latitude = lat;
				String longitude = lng;

				Intrinsics.checkNotNullParameter(latitude, "lat");
				Intrinsics.checkNotNullParameter(longitude, "lng");

				ChatFragment.getViewModelOf(ChatFragment.this).refresh(latitude, longitude);
				return Unit.INSTANCE;
			}
		}

		// The first load happens here, without the parent's permission check that onRefresh goes
		// through.
		PlaygroundUtils.instance.withLocation(new LatLngSubmitLambda());
	}

	public RefreshFooter createRefreshFooter() {
		return new ClassicsFooter(getContext());
	}

	public RefreshHeader createRefreshHeader() {
		return AppUtils.createHeader(getContext());
	}

	@Override
	public void onDestroyView() {
		// Each click listener was built with this fragment and a context. Setting them to null
		// before super.onDestroyView drops those references from the controller.
		EpoxyController controller = getController();

		((MatchLikeController) controller).setOnSayHiClick(null);
		((MatchLikeController) controller).setOnChatClick(null);
		((MatchLikeController) controller).setOnItemClick(null);
		((MatchLikeController) controller).setOnVoiceClick(null);

		super.onDestroyView();
		// Emptied after the view is gone, so a recreated view is searched afresh.
		clearViewCache();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");

		// Receives the coordinates from withLocation; lat and lng must be non-null.
		class LatLngLoadMoreLambda extends Lambda<Unit> implements Function2<String, String, Unit> {

			LatLngLoadMoreLambda() {
				super(2);
			}

			@Override
			public Unit invoke(String lat, String lng) {
				String latitude = lat;
				String longitude = lng;

				Intrinsics.checkNotNullParameter(latitude, "lat");
				Intrinsics.checkNotNullParameter(longitude, "lng");

				SameCityViewModel vm = ChatFragment.getViewModelOf(ChatFragment.this);
				Intrinsics.checkNotNullParameter(latitude, "latitude");
				Intrinsics.checkNotNullParameter(lng, "longitude");

				// Runs in the view model's viewModelScope, so the load is tied to the view model's
				// life rather than to this view.
				BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SameCityLoadMore(vm, lat, lng, null));

				return Unit.INSTANCE;
			}
		}

		PlaygroundUtils.instance.withLocation(new LatLngLoadMoreLambda());
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");

		Fragment parent = getParentFragment();

		// Refresh only proceeds when the parent fragment is a MatchPage. Otherwise parent becomes
		// null and no location request is made.
		if (!(parent instanceof MatchPage)) parent = null;

		MatchPage matchPage = (MatchPage) parent;

		if (matchPage != null) {
			// LocationHolder keeps this fragment so the permission callback can reach its view
			// model later.
			matchPage.checkLocationPermission(new LocationHolder(this));
		}
	}

	@Override
	public void onPause() {
		// Stops VoicePlayer.instance before the base pause, so playback ends whenever this page
		// pauses.
		VoicePlayer.instance.stop();
		super.onPause();
	}

	@Override
	public EpoxyController createController(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");

		// Each handler gets this fragment and the context; onDestroyView sets all four back to
		// null.
		MatchLikeController controller = new MatchLikeController();

		controller.setOnSayHiClick(new NearbyPermissionRequester(this, context));
		controller.setOnChatClick(new ChatDetailHandler(this, context));
		controller.setOnItemClick(new ChatRequestHandler(this, context));
		controller.setOnVoiceClick(new ChatContactHandler(this, context));

		return controller;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);

		// usersLiveData comes from the fragment-scoped view model, and unreadCount from the
		// activity-scoped one.
		LiveData signupLiveData = getViewModel().usersLiveData;
		LiveData unreadLiveData = ((UnreadCountViewModel) unreadCountViewModel.getValue()).
				unreadCount;

		// Pairs the user list with the second value so both reach the controller together
		signupLiveData = ChatUtilsKt
				.combineLiveData(signupLiveData, unreadLiveData, ZipListAndTimeFunctionTwo.INSTANCE);
		// Observed with the view lifecycle owner, so updates stop when the view is destroyed and
		// start again with a new view.
		signupLiveData.observe(getViewLifecycleOwner(), new Observer<Pair<List, Long>>() {

			// A null pair passes a null list and a null count to setData. The user's isFemale flag
			// goes along with every update.
			@Override
			public void onChanged(Pair<List, Long> info) {
				((MatchLikeController) getController()).setData(info != null ? info.getFirst() : null,
						info != null ? info.getSecond() : null,
						LoginManager.isFemale());

				List list = info != null ? info.getFirst() : null;
				// A null list counts as empty, so the empty view shows. A non-empty list hides it.
				updateEmptyState(ChatFragment.this, list != null ? list.isEmpty() : true);
			}
		});

		// Failures are also observed with the view lifecycle owner.
		MutableLiveData signupLiveDataFail = getViewModel().failureLiveData;
		signupLiveDataFail.observe(getViewLifecycleOwner(), new Observer<Failure>() {

			@Override
			public void onChanged(Failure failure) {
				// Only a non-null failure acts. It resets the refresh layout and hides the empty
				// view, leaving the list as last set.
				if (failure != null) {
					updateEmptyState(ChatFragment.this, false);
				}
			}
		});

		// Load-more is enabled only after both observers are attached.
		updateRefreshLayout(EnableRefreshTwoAction.INSTANCE);
	}

	@Override
	public void clearViewCache() {
		// Does nothing when no lookup has happened yet.
		HashMap hashMap = viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public RecyclerView.ItemDecoration createItemDecoration() {
		// No item decoration is supplied for this list.
		return null;
	}

	public final SameCityViewModel getViewModel() {
		// The first call creates the view model in this fragment's own store; later calls return
		// the same instance.
		return (SameCityViewModel) sameCityViewModel.getValue();
	}

	// Runs once the parent page has the location permission: reloads the list for the current location.
	static final class LocationHolder extends Lambda<Unit> implements Function0<Unit> {

		final ChatFragment fragment;

		LocationHolder(ChatFragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public Unit invoke() {
			// Reads the location and refreshes through LatLngSubmitFunction, which reaches the
			// view model via this holder's fragment.
			PlaygroundUtils.instance.withLocation(new LatLngSubmitFunction(this));
			return Unit.INSTANCE;
		}
	}
}
