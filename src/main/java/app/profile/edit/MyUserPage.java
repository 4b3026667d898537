/*
 * Binds the signed-in user's profile screen. userViewModel resolves against the host activity's
 * store and factory, and albumViewModel against this fragment's store. onViewCreated wires the
 * toolbar, the edit and back controls and an app bar offset listener, then observes userInfo and
 * photos. Each userInfo emission runs access$bindUserInfo and rebuilds the content pager and tab
 * mediator. Each photos emission runs access$bindPhotos and then albumViewModel.loadPhotos. Views
 * come through findCachedView, whose map onDestroyView empties last, and expandState and
 * bounceAnimator carry state between the offset listener, onResume and onPause.
 */
package app.profile.edit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import app.navigation.NavigationHost;
import app.navigation.base.BaseFragment2;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerFixed;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garrerix.android.R;
import com.garrerix.android.features.detail.album.UserAlbumController;
import com.garrerix.android.features.me.AuthItemInfo;
import com.garrerix.android.features.me.AuthStatusInfo;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.chat.message.VoicePlayer;
import app.login.LoginManager;
import app.user.detail.AlbumViewModel;
import app.user.detail.ExpandState;
import pub.fury.im.features.user.PhotoInfo;
import pub.fury.im.features.user.UserInfoRich;

/**
 * Shows the current user's own profile, with header photos, badges, auth status and tabbed
 * content. All of it is bound from the MyUserViewModel observers that onViewCreated sets up.
 */
public final class MyUserPage extends BaseFragment2 {

	/**
	 * Replaced by each access$bindPhotos call; onDestroyView clears its image and add-button
	 * callbacks, which hold the page.
	 */
	public UserAlbumController albumController;

	/**
	 * Rebuilt on every non-null userInfo emission, with the previous mediator detached first.
	 */
	public com.google.android.material.tabs.TabLayoutMediator tabLayoutMediator;

	/**
	 * Maps a view id to the view found under getView(); it is created on first lookup and emptied
	 * by clearViewCache.
	 */
	public HashMap viewCache;

	public final int layoutId = R.layout.our_user_profile_page_new;

	/**
	 * Read once from LoginManager at construction, so the page keeps the uid that was signed in
	 * when it was created.
	 */
	public final Long userId;

	/**
	 * Unboxed copy of userId. Construction throws a NullPointerException if getUid returned null,
	 * so a signed-in uid is a precondition.
	 */
	public final long userIdValue;

	/**
	 * Lazy: the activity's ViewModelStore (mode 0) and the activity's default factory are looked
	 * up only on the first getValue, so the fragment must be attached by then.
	 */
	public final Lazy userViewModel;

	/**
	 * Lazy view model kept in this fragment's own store (mode 1 with a producer returning the
	 * fragment), using the default factory because null is passed.
	 */
	public final Lazy albumViewModel;

	/**
	 * Written only by onResume; a non-null value may already be stopped.
	 */
	public YoYo.YoYoString bounceAnimator;

	/**
	 * Kept so the next access$bindPhotos call can remove it before adding a new one; otherwise
	 * each photos emission would add another listener to the same pager.
	 */
	private ViewPager.OnPageChangeListener pagerChangeListener;

	/**
	 * Only the app bar offset listener in onViewCreated writes this. onResume reads it to put the bar back in the
	 * collapsed position.
	 */
	public ExpandState expandState;

	/**
	 * createViewModelLazy only builds the lazies, so nothing touches the activity or a store here;
	 * the first getViewModel or albumViewModel.getValue does.
	 */
	public MyUserPage() {
		this.userId = LoginManager.getUid();
		this.userIdValue = this.userId;
		this.userViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreModeLambda(0, this), new ActivityProviderLambda(this));
		FragmentProviderLambda ownerProducer = new FragmentProviderLambda(this);
		this.albumViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlbumViewModel.class), new ViewModelStoreModeLambda(1, ownerProducer), null);
		// Starting at EXPEND means the offset listener's first callback at offset 0 changes
		// nothing.
		this.expandState = ExpandState.EXPEND;
	}

	/**
	 * Resolves the album view model lazy for callers outside this class, such as the photos
	 * observer.
	 */
	public static final AlbumViewModel access$getAlbumViewModel$p(MyUserPage page) {
		return (AlbumViewModel) page.albumViewModel.getValue();
	}

	/**
	 * Fills the header from rich and from the current value of authStatus. That value is read
	 * here, not observed, so a later authStatus change is not shown until this method runs again.
	 * Every click listener set here uses a 500 ms debounce.
	 */
	public static final void access$bindUserInfo(MyUserPage page, UserInfoRich rich) {
		TextView nicknameView = (TextView) page.findCachedView(R.id.nickname);
		nicknameView.setText(rich.nickname);
		((ImageView) page.findCachedView(R.id.sexIconImage)).setImageResource(rich.isMale() ? 2131231534 : 2131231683);
		((LinearLayout) page.findCachedView(R.id.sexAndAgeContainer)).setBackgroundResource(rich.isMale() ? 2131231297 : 2131231298);
		TextView idView = (TextView) page.findCachedView(R.id.idTv);
		idView.setText(String.valueOf(rich.userId));
		// The status row depends on the signed-in user being female, not on rich's sex; otherwise
		// it is hidden and its contents are left as they were.
		boolean female = LoginManager.isFemale();
		boolean online = rich.online;
		boolean busy = rich.isCalling;
		View statusContainer = (LinearLayout) page.findCachedView(R.id.statusContainer);
		statusContainer.setVisibility(female ? View.VISIBLE : View.GONE);

		if (female) {
			// isCalling is checked before online, so a user who is both gets the calling state.
			// The third branch applies only when neither holds.
			if (busy) {
				((ImageView) page.findCachedView(R.id.userStatusIcon)).setImageResource(2131231397);
				TextView statusText = (TextView) page.findCachedView(R.id.userStatusText);
				statusText.setText(page.getString(2131886751));
				((TextView) page.findCachedView(R.id.userStatusText)).setTextColor(Color.parseColor("#FFE120"));
			} else if (online) {
				((ImageView) page.findCachedView(R.id.userStatusIcon)).setImageResource(2131231567);
				TextView statusText = (TextView) page.findCachedView(R.id.userStatusText);
				statusText.setText(page.getString(2131886752));
				((TextView) page.findCachedView(R.id.userStatusText)).setTextColor(Color.parseColor("#1AD36E"));
			} else {
				((ImageView) page.findCachedView(R.id.userStatusIcon)).setImageResource(2131231566);
				TextView statusText = (TextView) page.findCachedView(R.id.userStatusText);
				statusText.setText(page.getString(2131886744));
				((TextView) page.findCachedView(R.id.userStatusText)).setTextColor(Color.parseColor("#4D3F4557"));
			}
		}
		// This visibility from rich.isHumanAuth is set again below from authStatus, and that later
		// call decides what shows.
		View authIcon = (ImageView) page.findCachedView(R.id.authIconImage);
		authIcon.setVisibility(rich.isHumanAuth ? View.VISIBLE : View.GONE);
		View nameAuthIcon = (ImageView) page.findCachedView(R.id.nameAuthIconImage);
		nameAuthIcon.setVisibility(rich.isNameAuth ? View.VISIBLE : View.GONE);
		View vipIcon = (ImageView) page.findCachedView(R.id.vipIconImageView);
		vipIcon.setVisibility(rich.isVip ? View.VISIBLE : View.GONE);
		TextView signView = (TextView) page.findCachedView(R.id.personalSignTextView);
		String signature = rich.slogan;
		signView.setText(signature == null ? "~" : signature);
		// A null authStatus or a null avatarVerification counts as not verified: the alert row
		// shows and the auth icon hides.
		AuthStatusInfo authStatus = page.getViewModel().authStatus.getValue();
		AuthItemInfo humanAuth;

		if (authStatus != null) {
			humanAuth = authStatus.avatarVerification;
		} else {
			humanAuth = null;
		}
		boolean humanVerified = humanAuth != null && humanAuth.isVerified();
		View alertContainer = (LinearLayout) page.findCachedView(R.id.notHumanAuthAlertContainer);
		alertContainer.setVisibility(!humanVerified ? View.VISIBLE : View.GONE);
		View authIconAgain = (ImageView) page.findCachedView(R.id.authIconImage);
		authIconAgain.setVisibility(humanVerified ? View.VISIBLE : View.GONE);
		View alertClickTarget = (LinearLayout) page.findCachedView(R.id.notHumanAuthAlertContainer);

		if (alertClickTarget != null) {
			// humanAuth may be null here; it is handed to the listener as it is.
			alertClickTarget.setOnClickListener(new HumanAuthAlertClickListener(alertClickTarget, true, alertClickTarget, 500L, page, humanAuth));
		}
		TextView ageView = (TextView) page.findCachedView(R.id.ageTextView);
		ageView.setText(rich.age + "\u5c81");
		// An age of 0 hides the text; for any other value the text shows with the suffix appended.
		ageView.setVisibility(rich.age != 0 ? View.VISIBLE : View.GONE);
		String voiceUrl = rich.voiceSloganUrl;
		View voiceView = (LinearLayout) page.findCachedView(R.id.voiceIntroduceView);
		// Shown only for a non-null, non-empty URL. The click listener below is attached either
		// way, with voiceUrl possibly null.
		voiceView.setVisibility(voiceUrl != null && voiceUrl.length() != 0 ? View.VISIBLE : View.GONE);
		TextView voiceLengthView = (TextView) page.findCachedView(R.id.introduceVoiceLengthTextView);
		voiceLengthView.setText(String.valueOf(rich.voiceSloganTime));
		View voiceClickTarget = (LinearLayout) page.findCachedView(R.id.voiceIntroduceView);

		if (voiceClickTarget != null) {
			voiceClickTarget.setOnClickListener(new VoiceIntroduceClickListener(voiceClickTarget, true, voiceClickTarget, 500L, page, voiceUrl));
		}
		// The three auth rows and goAuth are updated only when authStatus, its nameAuth and its
		// avatarVerification are all non-null; otherwise they keep whatever state they had.
		AuthStatusInfo statusInfo = page.getViewModel().authStatus.getValue();

		if (statusInfo != null) {
			AuthItemInfo idAuthItem = statusInfo.nameAuth;

			if (idAuthItem != null) {
				AuthStatusInfo statusInfo2 = page.getViewModel().authStatus.getValue();

				if (statusInfo2 != null) {
					AuthItemInfo humanAuthItem = statusInfo2.avatarVerification;

					if (humanAuthItem != null) {
						boolean phoneAuthed = rich.isMobileAuth;
						View goAuth = (TextView) page.findCachedView(R.id.goAuth);
						// goAuth hides only when ID, avatar and phone are all verified. For
						// example, ID and avatar verified with isMobileAuth false leaves it
						// visible.
						goAuth.setVisibility(!(idAuthItem.isVerified() && humanAuthItem.isVerified() && phoneAuthed) ? View.VISIBLE : View.GONE);
						View goAuthClickTarget = (TextView) page.findCachedView(R.id.goAuth);

						if (goAuthClickTarget != null) {
							goAuthClickTarget.setOnClickListener(new MyUserAuthClickListener(goAuthClickTarget, true, goAuthClickTarget, 500L, page));
						}
						// Each of the three rows follows one pattern. Verified sets one icon pair
						// and removes the row's click listener. Unverified sets another pair and
						// attaches a debounced listener: AuthItemClickListener2 for ID and avatar,
						// BindMobileClickListener for phone.
						if (idAuthItem.isVerified()) {
							ImageView icon = (ImageView) page.findCachedView(R.id.authIDIcon);

							if (icon != null) {
								icon.setImageResource(2131231503);
								icon.setBackgroundResource(2131231267);
							}
							LinearLayout container = (LinearLayout) page.findCachedView(R.id.authIDContainer);

							if (container != null) {
								container.setOnClickListener(null);
							}
						} else {
							ImageView icon = (ImageView) page.findCachedView(R.id.authIDIcon);

							if (icon != null) {
								icon.setImageResource(2131231504);
								icon.setBackgroundResource(2131231232);
							}
							View container = (LinearLayout) page.findCachedView(R.id.authIDContainer);

							if (container != null) {
								container.setOnClickListener(new AuthItemClickListener2(container, true, container, 500L, page, idAuthItem));
							}
						}
						if (humanAuthItem.isVerified()) {
							ImageView icon = (ImageView) page.findCachedView(R.id.authHumanIcon);

							if (icon != null) {
								icon.setImageResource(2131231367);
								icon.setBackgroundResource(2131231266);
							}
							LinearLayout container = (LinearLayout) page.findCachedView(R.id.authHumanContainer);

							if (container != null) {
								container.setOnClickListener(null);
							}
						} else {
							ImageView icon = (ImageView) page.findCachedView(R.id.authHumanIcon);

							if (icon != null) {
								icon.setImageResource(2131231502);
								icon.setBackgroundResource(2131231232);
							}
							View container = (LinearLayout) page.findCachedView(R.id.authHumanContainer);

							if (container != null) {
								container.setOnClickListener(new AuthItemClickListener2(container, true, container, 500L, page, humanAuthItem));
							}
						}
						if (phoneAuthed) {
							ImageView icon = (ImageView) page.findCachedView(R.id.authPhoneIcon);

							if (icon != null) {
								icon.setImageResource(2131231368);
								icon.setBackgroundResource(2131231288);
							}
							LinearLayout container = (LinearLayout) page.findCachedView(R.id.authPhoneContainer);

							if (container != null) {
								container.setOnClickListener(null);
							}
						} else {
							ImageView icon = (ImageView) page.findCachedView(R.id.authPhoneIcon);

							if (icon != null) {
								icon.setImageResource(2131231369);
								icon.setBackgroundResource(2131231232);
							}
							View container = (LinearLayout) page.findCachedView(R.id.authPhoneContainer);

							if (container != null) {
								container.setOnClickListener(new BindMobileClickListener(container, true, container, 500L, page));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Copies the list first, so adding the placeholder never changes the caller's list; a null
	 * list counts as empty.
	 */
	public static final void access$bindPhotos(MyUserPage page, List list) {
		List photos;

		if (list != null) {
			photos = kotlin.collections.CollectionsKt.toMutableList(list);
		} else {
			photos = new ArrayList<>();
		}
		// Falls back to the avatar when the user has no photos
		if (photos.isEmpty()) {
			// avatarUrl comes from the current userInfo value and is null if none has been emitted
			// yet. Example: an empty list becomes one PhotoInfo that carries only that avatar URL.
			UserInfoRich rich = page.getViewModel().userInfo.getValue();
			PhotoInfo placeholder = new PhotoInfo(null, rich != null ? rich.avatarUrl : null, null, null, 0, 29);
			photos.add(placeholder);
		}
		ViewPager viewPager = (ViewPagerFixed) page.findCachedView(R.id.headerPhotoViewPager);

		// Without the pager (no view yet, or view destroyed), the pager, album controller and
		// observer setup are all skipped together.
		if (viewPager != null) {
			if (page.pagerChangeListener != null) {
				viewPager.removeOnPageChangeListener(page.pagerChangeListener);
			}
			page.pagerChangeListener = new PagerChangeListener(page);
			viewPager.addOnPageChangeListener(page.pagerChangeListener);
			viewPager.setAdapter(new PhotoPagerAdapter(page, photos));
			// A new controller is made on every call, and its click handlers hold the page.
			UserAlbumController controller = new UserAlbumController();
			controller.setOnImageClick(new AlbumImageClickHandler(page));
			controller.setOnAddBtnClick(new AlbumAddClickHandler(page));
			// Before re-observing, every albums observer tied to the view lifecycle owner is
			// removed, so repeated photos emissions leave one AlbumListObserver, not a growing
			// set.
			page.albumController = controller;
			((AlbumViewModel) page.albumViewModel.getValue()).albums.removeObservers(page.getViewLifecycleOwner());
			((AlbumViewModel) page.albumViewModel.getValue()).albums.observe(page.getViewLifecycleOwner(), new AlbumListObserver<>(page));
			EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) page.findCachedView(R.id.albumEpoxyView);
			epoxyRecyclerView.setController(page.albumController);
		}
	}

	/**
	 * Builds two lists in photo order: urls from fullUrl with null mapped to "", and thumbnails
	 * from smallUrl as it is. It then navigates to the gallery route with both lists, index and
	 * userIdValue. Example: photos A(full a, small as) and B(full null, small bs) with index 1
	 * give urls [a, ""], thumbnails [as, bs] and index 1.
	 */
	public static final void access$openGallery(MyUserPage page, List list, int index) {
		ArrayList urls = new ArrayList<>();
		// Presized to the list's size; collectionSizeOrDefault falls back to 10 only for inputs
		// that are not collections.
		ArrayList mappedUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
		Iterator iterator = list.iterator();

		while (iterator.hasNext()) {
			String url = ((PhotoInfo) iterator.next()).fullUrl;

			if (url == null) {
				url = "";
			}
			mappedUrls.add(url);
		}
		urls.addAll(mappedUrls);
		// thumbnails holds each photo's small URL, in the same order.
		ArrayList thumbnails = new ArrayList<>();
		Iterator idIterator = list.iterator();

		while (idIterator.hasNext()) {
			thumbnails.add(((PhotoInfo) idIterator.next()).smallUrl);
		}
		NavigationHost router = page.getRouter();
		kotlin.Pair[] pairs = new kotlin.Pair[4];
		pairs[0] = new kotlin.Pair<>("urls", urls);
		pairs[1] = new kotlin.Pair<>("thumbnails", thumbnails);
		// Boxed for the argument map; nothing here checks the index against the list's range.
		Integer indexValue = index;
		pairs[2] = new kotlin.Pair<>("index", indexValue);
		Long userId = page.userIdValue;
		pairs[3] = new kotlin.Pair<>("userId", userId);
		// The four keys in the map are the arguments the gallery destination receives; no further
		// options are passed.
		router.navigate("gallery", MapsKt.mapOf(pairs), null, null);
	}

	/**
	 * Shared entry for the edit menu item and both edit controls; it starts RefreshProfileSuspend
	 * through the base fragment's launch.
	 */
	public static final void access$onEditProfileClick(MyUserPage page) {
		page.launch(new RefreshProfileSuspend(page, null));
	}

	/**
	 * Exposes the base fragment's router to the page's helper classes.
	 */
	public static final NavigationHost access$getRouter(MyUserPage page) {
		return page.getRouter();
	}

	@Override

	public int getLayoutId() {
		return this.layoutId;
	}

	// Caches view lookups by id until the view is destroyed
	public View findCachedView(int view) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view2 = (View) this.viewCache.get(Integer.valueOf(view));

		// A missing or null entry triggers a fresh search under getView(), so an id that was not
		// found is looked up again on the next call.
		if (view2 == null) {
			View root = getView();

			// Before the view exists and after it is gone, getView() is null: the method returns
			// null and caches nothing.
			if (root == null) {
				return null;
			}
			view2 = root.findViewById(view);
			this.viewCache.put(Integer.valueOf(view), view2);
		}
		return view2;
	}

	/**
	 * Order matters: listeners and adapters are released and the mediator detached while views can
	 * still be found, super runs next, and the cache is cleared last because every step above
	 * looks views up through it.
	 */
	@Override

	public void onDestroyView() {
		UserAlbumController userAlbumController = this.albumController;

		if (userAlbumController != null) {
			userAlbumController.setOnImageClick(null);
			userAlbumController.setOnAddBtnClick(null);
		}
		EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) findCachedView(R.id.albumEpoxyView);
		// The album list's lookup is not null-checked, so that view must exist in the layout.
		epoxyRecyclerView.setAdapter(null);
		ViewPager2 viewPager2 = (ViewPager2) findCachedView(R.id.contentViewPager);

		if (viewPager2 != null) {
			viewPager2.setAdapter(null);
		}
		com.google.android.material.tabs.TabLayoutMediator tabLayoutMediator = this.tabLayoutMediator;

		if (tabLayoutMediator != null) {
			tabLayoutMediator.detach();
		}
		// Cleared so the next userInfo emission does not call detach() on a mediator built for the old
		// view.
		this.tabLayoutMediator = null;
		super.onDestroyView();
		clearViewCache();
	}

	/**
	 * Releases the shared VoicePlayer instance, hides the gift badge, halts its bounce and resets
	 * the play status icon, all before super.onPause.
	 */
	@Override

	public void onPause() {
		VoicePlayer.instance.release();
		TextView textView = (TextView) findCachedView(R.id.giftDisplay);

		if (textView != null) {
			androidx.core.view.ViewKt.setVisible(textView, false);
		}
		YoYo.YoYoString yoYoString = this.bounceAnimator;

		if (yoYoString != null) {
			// The stopped animator is kept. Because onResume checks isRunning, it starts a new one next
			// time.
			yoYoString.stop();
		}
		ImageView imageView = (ImageView) findCachedView(R.id.playStatusIcon);

		if (imageView != null) {
			imageView.setImageResource(R.drawable.general_shape__ffd9ff__r4);
		}
		super.onPause();
	}

	@Override

	public void onResume() {
		super.onResume();
		// The gift badge's visibility follows hasTaskRewards on every resume.
		boolean hasTaskRewards = getViewModel().hasTaskRewards();
		TextView textView = (TextView) findCachedView(R.id.giftDisplay);

		if (textView != null) {
			androidx.core.view.ViewKt.setVisible(textView, hasTaskRewards);
		}
		if (hasTaskRewards) {
			YoYo.YoYoString yoYoString = this.bounceAnimator;

			// A new bounce starts only if there is none or the last one is not running, so
			// repeated resumes do not stack animations on the badge.
			if (yoYoString == null || !yoYoString.isRunning()) {
				TextView giftDisplayView = (TextView) findCachedView(R.id.giftDisplay);

				if (giftDisplayView != null) {
					// The listener and label are reset with every new bounce; the label depends on
					// the signed-in user's sex.
					giftDisplayView.setOnClickListener(new MyUserPageClickListener(giftDisplayView, true, giftDisplayView, 500L, this));
					giftDisplayView.setText(LoginManager.isFemale() ? getString(R.string.user_profile_my_follow) : getString(R.string.user_profile_my_reward));
					Techniques t = Techniques.Bounce;
					// repeat(-1) loops without end at 2000 ms per cycle until onPause stops it.
					this.bounceAnimator = YoYo.with(t).repeat(-1).duration(2000L).playOn(giftDisplayView);
				}
			}
		}
		// Only COLLAPSED is restored here; EXPEND and INTERMEDIATE leave the app bar as it is.
		if (this.expandState == ExpandState.COLLAPSED) {
			AppBarLayout appBarLayout = (AppBarLayout) findCachedView(R.id.appBarLayout);

			if (appBarLayout != null) {
				appBarLayout.setExpanded(false);
			}
			MaterialToolbar materialToolbar = (MaterialToolbar) findCachedView(R.id.toolbar);

			if (materialToolbar != null) {
				// The toolbar is made visible but fully transparent. Its alpha is otherwise driven
				// by the offset listener in onViewCreated.
				materialToolbar.setAlpha(0.0F);
				materialToolbar.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Toolbar navigation and the back image both end in closePage, while the menu's edit item and
	 * the two edit controls all go through access$onEditProfileClick.
	 */
	@Override

	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		((MaterialToolbar) findCachedView(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {

			@Override

			public final void onClick(View view) {
				MyUserPage.this.closePage();
			}
		});
		((MaterialToolbar) findCachedView(R.id.toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

			@Override

			public final boolean onMenuItemClick(MenuItem it) {
				// Only the edit item is consumed; any other id returns false and is left to other
				// handling.
				if (it.getItemId() == R.id.action_edit_profile) {
					MyUserPage.access$onEditProfileClick(MyUserPage.this);
					return true;
				}
				return false;
			}
		});
		View[] views = new View[2];
		Button button = (Button) findCachedView(R.id.bottomEdit);
		views[0] = button;
		ImageView imageView = (ImageView) findCachedView(R.id.navEditProfile);
		views[1] = imageView;
		// Walks the two edit controls. A control missing from the layout is skipped, and each of
		// the others gets its own debounced EditClickListener.
		int i2 = 0;

		while (i2 < 2) {
			View view2 = views[i2];

			if (view2 != null) {
				view2.setOnClickListener(new EditClickListener(view2, true, view2, 500L, this));
			}
			i2++;
		}
		ImageView imageView2 = (ImageView) findCachedView(R.id.navBackImage);

		if (imageView2 != null) {
			imageView2.setOnClickListener(new BackClickListener(imageView2, true, imageView2, 500L, this));
		}
		((AppBarLayout) findCachedView(R.id.appBarLayout)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

			@Override

			public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// Offset 0 means fully expanded. An offset of at least the total scroll range
				// means collapsed, and anything between is INTERMEDIATE. setInvisible is called only when
				// the state changes, not on every offset.
				if (verticalOffset == 0) {
					MyUserPage page = MyUserPage.this;

					if (page.expandState != ExpandState.EXPEND) {
						page.expandState = ExpandState.EXPEND;
						MaterialToolbar materialToolbar = (MaterialToolbar) page.findCachedView(R.id.toolbar);

						if (materialToolbar != null) {
							// setInvisible(true) hides the toolbar while the bar is fully
							// expanded; the other two states make it visible again.
							androidx.core.view.ViewKt.setInvisible(materialToolbar, true);
						}
					}
				} else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
					MyUserPage page = MyUserPage.this;

					if (page.expandState != ExpandState.COLLAPSED) {
						page.expandState = ExpandState.COLLAPSED;
						MaterialToolbar materialToolbar = (MaterialToolbar) page.findCachedView(R.id.toolbar);

						if (materialToolbar != null) {
							androidx.core.view.ViewKt.setInvisible(materialToolbar, false);
						}
					}
				} else {
					MyUserPage page = MyUserPage.this;

					if (page.expandState != ExpandState.INTERMEDIATE) {
						page.expandState = ExpandState.INTERMEDIATE;
						MaterialToolbar materialToolbar2 = (MaterialToolbar) page.findCachedView(R.id.toolbar);

						if (materialToolbar2 != null) {
							androidx.core.view.ViewKt.setInvisible(materialToolbar2, false);
						}
					}
				}
				// Toolbar fades in and the gift badge fades out as the header collapses
				float fraction = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
				// Example: with a scroll range of 300, offset -150 gives a fraction of 0.5, so the
				// toolbar and the badge both sit at 0.5. Offset -300 gives 1, putting the toolbar
				// at 1 and the badge at 0.
				float one = 1;
				float alpha;

				// Clamps to 1, so an offset past the range cannot push the toolbar's alpha above 1
				// or the badge's below 0.
				if (Math.abs(fraction) > one) {
					alpha = 1.0F;
				} else {
					alpha = Math.abs(fraction);
				}
				ViewGroup materialToolbar3 = (MaterialToolbar) MyUserPage.this.findCachedView(R.id.toolbar);

				if (materialToolbar3 != null) {
					materialToolbar3.setAlpha(alpha);
				}
				TextView textView = (TextView) MyUserPage.this.findCachedView(R.id.giftDisplay);

				if (textView != null) {
					textView.setAlpha(one - alpha);
				}
			}
		});
		// Both observers use getViewLifecycleOwner, so they end with this view and are added anew
		// for each new view.
		getViewModel().userInfo.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {

			@Override

			public void onChanged(Object o) {
				// Null emissions are ignored and leave the last bound values on screen.
				UserInfoRich userInfoRich2 = (UserInfoRich) o;

				if (userInfoRich2 != null) {
					MyUserPage.access$bindUserInfo(MyUserPage.this, userInfoRich2);
					MyUserPage page = MyUserPage.this;
					// A new adapter is built on every non-null emission and replaces the old one
					// on the content pager.
					ProfilePagerAdapter myUserPageAdapter = new ProfilePagerAdapter(page, page.getChildFragmentManager(), page.getLifecycle());
					ViewPager2 viewPager2 = (ViewPager2) page.findCachedView(R.id.contentViewPager);
					viewPager2.setAdapter(myUserPageAdapter);
					// The old mediator gets detach() before it is replaced, the same call onDestroyView makes at
					// teardown.
					com.google.android.material.tabs.TabLayoutMediator tabMediator = page.tabLayoutMediator;

					if (tabMediator != null) {
						tabMediator.detach();
					}
					// The new mediator links the tab layout to the pager that has just received
					// the adapter; attach must follow construction for the tabs to be built.
					page.tabLayoutMediator = new com.google.android.material.tabs.TabLayoutMediator((TabLayout) page.findCachedView(R.id.infoAndTimelineTabLayout), (ViewPager2) page.findCachedView(R.id.contentViewPager), new ProfileTabConfigurator(page));
					page.tabLayoutMediator.attach();
				}
			}
		});
		getViewModel().photos.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {

			@Override

			public void onChanged(Object o) {
				List it = (List) o;
				MyUserPage.access$bindPhotos(MyUserPage.this, it);
				// loadPhotos gets the emitted list itself, which may be null or empty, not the
				// copy with the avatar placeholder, along with the header pager's current page.
				AlbumViewModel albumViewModel = MyUserPage.access$getAlbumViewModel$p(MyUserPage.this);
				ViewPager viewPagerFixed = (ViewPagerFixed) MyUserPage.this.findCachedView(R.id.headerPhotoViewPager);
				albumViewModel.loadPhotos(it, viewPagerFixed.getCurrentItem());
			}
		});
		((TabLayout) findCachedView(R.id.infoAndTimelineTabLayout)).setOnTouchListener(TouchPassThroughListener.INSTANCE);
	}

	@Override

	public void clearViewCache() {
		// Empties the map but keeps it, so the next view's lookups reuse the same HashMap.
		HashMap map = this.viewCache;

		if (map != null) {
			map.clear();
		}
	}

	/**
	 * Resolves the activity-scoped view model on the first call; before attach this would fail
	 * inside requireActivity.
	 */
	public final UserViewModel getViewModel() {
		return (UserViewModel) this.userViewModel.getValue();
	}

	// The members this page's parts call it by.
	/** Closes the page. */
	public final void closePage() {
		// Delegates to the base fragment's navigateBack; the toolbar navigation icon and
		// BackClickListener both come here.
		navigateBack();
	}

	/**
	 * Gives the page's helper classes the base fragment's navigation host.
	 */
	public static final NavigationHost getNavigator(MyUserPage page) {
		return page.getNavigationHost();
	}

	public static final com.lwj.widget.viewpagerindicator.ViewPagerIndicator getPhotoIndicator(MyUserPage page) {
		// Null when the page has no view, because the lookup goes through findCachedView.
		return (com.lwj.widget.viewpagerindicator.ViewPagerIndicator) page.findCachedView(R.id.indicator);
	}

	public static final void openPhotoPreview(MyUserPage page, List list, int index) {
		// Forwards unchanged to access$openGallery.
		access$openGallery(page, list, index);
	}
}
