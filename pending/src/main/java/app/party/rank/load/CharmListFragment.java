/*
 * Shows a charm ranking with the first three users on a podium and the rest in an Epoxy list.
 * onViewCreated starts a load in the RankViewModel's scope for the party id taken from the
 * arguments. It also builds a CharmController and observes the model's topUsers. Each non-null
 * emission is split: the first three go to bindTopUsers and the rest go to the controller. Taps on
 * podium avatars and on list rows both end in showUserDialog. Views are looked up through
 * findViewCached, whose map is emptied in onDestroyView so that a new view hierarchy never gets
 * views from the old one.
 */
package app.party.rank.load;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;
import app.navigation.base.BaseFragment2;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ViewIds;
import app.login.LoginManager;
import app.util.AppUtils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;
import com.garrerix.android.R;
import com.garrerix.android.features.session.party.TopUserInfo;
import com.garrerix.android.features.session.party.rank.CharmController;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pub.fury.im.features.user.UserInfo;

public final class CharmListFragment extends BaseFragment2 {
    public CharmController charmListController;
    /**
     * Maps a view id to the view found for it. The map is created on first use and only emptied,
     * never replaced, by clearViewCache.
     */
    public HashMap viewCache;
    public final int layoutId;
    /**
     * Read lazily because arguments are attached after construction. requireArguments throws if
     * there are none, and a missing "partyId" key reads as 0.
     */
    public final Lazy partyId;
    /**
     * FragmentProvider returns this fragment and ViewModelStoreProvider reads its store, so the
     * RankViewModel is scoped to this fragment. The null factory selects the default one.
     */
    public final Lazy viewModel;

    public CharmListFragment() {
        layoutId = 2131558523;
        final class PartyIdProvider extends Lambda implements Function0 {
            PartyIdProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Runs on first access of partyId, in onViewCreated, when the arguments are
                // available.
                return requireArguments().getLong("partyId");
            }
        }
        partyId = ChatUtilsKt.lazyValue(new PartyIdProvider());
        FragmentProvider ownerProducer = new FragmentProvider(this);
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RankViewModel.class),
                new ViewModelStoreProvider(ownerProducer), null);
    }

    /**
     * 点击用户头像，展示用户信息弹窗
     */
    public static final void showUserDialog(CharmListFragment fragment, UserInfo user) {
        // A user of the same sex as the logged-in user opens nothing, whether tapped on the podium
        // or in the list.
        if (user.sex != LoginManager.getUserSex()) {
            Fragment parent = fragment.getParentFragment();
            // If the parent is not a RankListContainerDialog, including when there is no parent,
            // the tap is ignored.
            RankListContainerDialog dialog = parent instanceof RankListContainerDialog ? (RankListContainerDialog) parent : null;
            if (dialog != null) {
                dialog.openUserProfile(user);
            }
        }
    }

    /**
     * Fills at most three podium slots in order. If fewer users are given, the remaining slots are
     * not touched and keep whatever they showed before.
     */
    public static final void bindTopUsers(CharmListFragment fragment, List topUsers) {
        // Capping at three keeps the index within the three-element userViews list.
        Iterable topThree = CollectionsKt.take(topUsers, 3);
        List userViews = ChatUtilsKt.listOf(new View[]{fragment.findViewCached(ViewIds.firstUser),
                fragment.findViewCached(ViewIds.secondUser),
                fragment.findViewCached(ViewIds.thirdUser)});
        int i = 0;
        for (Object item : topThree) {
            int next = i + 1;
            // The index only goes negative after an int overflow, which three items cannot reach.
            if (i < 0) {
                ChatUtilsKt.throwIndexOverflow();
                throw null;
            }
            TopUserInfo topUser = (TopUserInfo) item;
            View v = (View) userViews.get(i);
            ImageView avatarView = (ImageView) v.findViewById(R.id.avatar);
            TextView nicknameTextView = (TextView) v.findViewById(R.id.nicknameTextView);
            TextView ageTextView = (TextView) v.findViewById(R.id.ageTextView);
            ImageView sexImage = (ImageView) v.findViewById(R.id.sexIconImage);
            View sexAndAgeBg = v.findViewById(R.id.sexAndAgeContainer);
            TextView valueTextView = (TextView) v.findViewById(R.id.valueTextView);
            ImageView valueImage = (ImageView) v.findViewById(R.id.valueTextIcon);
            ImageView crown = (ImageView) v.findViewById(R.id.crownImageView);
            ImageView decoration = (ImageView) v.findViewById(R.id.decorateImageView);
            UserInfo user = topUser.user;
            // The listener disables the avatar for 500 ms after each tap before it can be tapped
            // again.
            avatarView.setOnClickListener(new CharmTopUserClickListener(avatarView, true, avatarView, 500L, user, fragment, userViews));
            AppUtils.getGlideRequestManager(fragment).load(user.avatar).circleCrop().into(avatarView);
            String nickname = user.getNickname();
            // A null nickname is shown as empty text instead of being passed to setText as null.
            if (nickname == null) {
                nickname = "";
            }
            nicknameTextView.setText(nickname);
            ageTextView.setText(String.valueOf(user.age));
            // An age of 0 hides the age text, so an unknown age is not shown as "0".
            ageTextView.setVisibility(user.age != 0 ? View.VISIBLE : View.GONE);
            sexImage.setImageResource(AppUtils.isMan(user) ? 2131231534 : 2131231683);
            sexAndAgeBg.setBackgroundResource(AppUtils.isMan(user) ? 2131231297 : 2131231298);
            valueTextView.setText(String.valueOf(topUser.score));
            valueImage.setImageResource(2131231433);
            // Slot 0 gets its own avatar background, and slots 1 and 2 share the other one.
            avatarView.setBackgroundResource(i == 0 ? 2131231291 : 2131231290);
            int crownId;
            switch (i) {
                case 0:
                    crownId = R.drawable.image_crown_first;
                    break;
                case 1:
                    crownId = R.drawable.image_crown_second;
                    break;
                case 2:
                    crownId = R.drawable.image_crown_third;
                    break;
                default:
                    // Unreachable while at most three items are bound. The crownId > 0 check below
                    // then leaves the crown image unchanged.
                    crownId = 0;
                    break;
            }
            if (crownId > 0) {
                crown.setImageResource(crownId);
            }
            // The decoration image only appears for first place.
            decoration.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            i = next;
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Returns null before the view exists or after it is destroyed, and nothing is cached in that
     * case. A null lookup result is stored but looked up again on the next call, because a null
     * entry counts as a miss.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView while getView still returns the hierarchy. Detaching the
        // adapter and the click callback lets the list and the controller release this fragment.
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) findViewCached(ViewIds.behindUserList);
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        charmListController.setOnItemClick(null);
        super.onDestroyView();
        // The cache is emptied after the view is gone, so the next view creation looks its views
        // up fresh.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RankViewModel model = (RankViewModel) viewModel.getValue();
        long partyId = ((Number) this.partyId.getValue()).longValue();
        // Launched in the ViewModel's scope, so the load is not cancelled with the view. It is
        // started again each time the view is recreated.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRankBlock(model, partyId, null));
        // A new controller is built for every view, and onDestroyView detaches it again.
        CharmController charmController = new CharmController();
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                TopUserInfo user = (TopUserInfo) o;
                // List rows carry TopUserInfo, and only its user is passed on, so the same sex
                // rule applies as for podium taps.
                showUserDialog(CharmListFragment.this, user.user);
                return Unit.INSTANCE;
            }
        }
        charmController.setOnItemClick(new ItemClickHandler());
        this.charmListController = charmController;
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) findViewCached(ViewIds.behindUserList);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setController(this.charmListController);
        ((RankViewModel) viewModel.getValue()).topUsers.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The observer is bound to the view lifecycle, so it stops when the view is
                // destroyed. A null list is ignored, leaving the podium and the list as they were.
                List topUsers = (List) o;
                if (topUsers != null) {
                    bindTopUsers(CharmListFragment.this, CollectionsKt.take(topUsers, 3));
                    // For example, 10 users put 3 on the podium and the last 7 in the list. With 3
                    // or fewer, the list data is set to an empty list.
                    int remainUsers = topUsers.size() - 3;
                    if (remainUsers > 0) {
                        TypedEpoxyController controller = charmListController;
                        controller.setData(CollectionsKt.takeLast(topUsers, remainUsers));
                    } else {
                        charmListController.setData(CollectionsKt.emptyList());
                    }
                }
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
