/*
 * One ranking page for a party. It starts a load into its own view model, then shows the first
 * three users in fixed podium views and the rest in an Epoxy list. onViewCreated launches
 * RichDataLoader with the party id and the optional "type" argument, builds a RichController for
 * the list, and observes topUsers; each update rebinds the podium and replaces the list data. Row
 * taps go through forwardUserToParent, which opens a profile via the parent dialog only for users
 * whose sex differs from the logged-in user's.
 */
package app.party.rank.load;

import app.message.util.ChatUtilsKt;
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;
import com.garrerix.android.features.session.party.TopUserInfo;
import com.garrerix.android.features.session.party.rank.RichController;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import pub.fury.im.features.user.UserInfo;

/**
 * 财富排行榜
 */
public final class RichListFragment extends BaseFragment2 {
    public HashMap viewCache;
    /**
     * Created lazily through a ViewModelStoreProvider over this fragment, so the model lives in
     * this fragment's own store with the default factory, and each pager page gets its own
     * instance.
     */
    public final Lazy viewModel;
    /**
     * Read from the "partyId" argument on first use; RankPagerAdapter sets it on both pages, and a
     * missing key would give 0.
     */
    public final Lazy partyId;
    public final int layoutRes = 2131558591;

    /**
     * Set in onViewCreated and never nulled. onDestroyView and the topUsers observer throw
     * UninitializedPropertyAccessException if it is still null.
     */
    public RichController richController;

    public RichListFragment() {
        final class PartyIdGetter extends Lambda implements Function0 {
            PartyIdGetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                return Long.valueOf(requireArguments().getLong("partyId"));
            }
        }

        this.partyId = kotlin.LazyKt.lazy(new PartyIdGetter());

        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RichListViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    public View findViewCachedById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter and clears the row click callback before super.onDestroyView, so
        // the controller no longer holds this fragment's handler.
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) findViewCachedById(ViewIds.behindUserList);
        if (epoxyRecyclerView != null) {
            epoxyRecyclerView.setAdapter(null);
        }
        RichController richController2 = this.richController;
        if (richController2 != null) {
            richController2.setOnItemClick(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("richListController");
            throw null;
        }
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RichListViewModel viewModel2 = (RichListViewModel) this.viewModel.getValue();
        // The type is null for the first page and "rank" for the second, as set by
        // RankPagerAdapter. The load runs in viewModelScope, so it outlives the view and stops
        // only when the view model is cleared; each view creation starts another load.
        long longValue = ((Number) this.partyId.getValue()).longValue();
        if (viewModel2 != null) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RichDataLoader(viewModel2, longValue, requireArguments().getString("type")));
        } else {
            throw null;
        }
        // Each new view gets a new controller, which replaces any earlier one.
        richController = new RichController();
        final class UserClickHandler extends Lambda implements Function1 {

            UserClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Row clicks arrive as TopUserInfo and are reduced to their user before the sex
                // check in forwardUserToParent.
                TopUserInfo topUserInfo = (TopUserInfo) obj;
                Intrinsics.checkNotNullParameter(topUserInfo, "$receiver");
                RichListFragment.forwardUserToParent(RichListFragment.this, topUserInfo.getUser());
                return Unit.INSTANCE;
            }
        }
        richController.setOnItemClick(new UserClickHandler());


        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) findViewCachedById(ViewIds.behindUserList);
        // The list uses LinearLayoutManager's default vertical orientation.
        epoxyRecyclerView.setLayoutManager(new LinearLayoutManager(epoxyRecyclerView.getContext()));
        RichController richController2 = this.richController;
        if (richController2 != null) {
            // Observing with the view lifecycle owner removes the observer when this view is
            // destroyed, so a recreated view registers a new one without duplicates.
            epoxyRecyclerView.setController(richController2);
            ((RichListViewModel) this.viewModel.getValue()).topUsers.observe(getViewLifecycleOwner(), new Observer() {

                @Override
                public final void onChanged(Object obj) {
                    List list = (List) obj;
                    if (list != null) {
                        // The first three users get the podium views, the rest go to the list
                        RichListFragment.bindTopUsers(RichListFragment.this, CollectionsKt.take(list, 3));
                        // Example: with 10 users, 3 go to the podium and the last 7 go to the
                        // list. With 3 or fewer users the list is set to empty.
                        int size = Math.max(list.size() - 3, 0);
                        TypedEpoxyController richCtrl = RichListFragment.this.richController;
                        if (richCtrl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("richListController");
                            throw null;
                        }
                        // takeLast with the computed size drops exactly the podium users from the
                        // front of the list.
                        richCtrl.setData(CollectionsKt.takeLast(list, size));
                    }
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("richListController");
        throw null;
    }

    public static final void forwardUserToParent(RichListFragment fragment, UserInfo userInfo) {
        // Only users whose sex differs from the logged-in user's are forwarded; if the values
        // match, the click does nothing. The click is also dropped unless the parent is a
        // RankListContainerDialog.
        if (userInfo.sex != LoginManager.INSTANCE.getUserSex()) {
            Fragment parentFragment = fragment.getParentFragment();
            if (!(parentFragment instanceof RankListContainerDialog)) {
                parentFragment = null;
            }
            RankListContainerDialog rankListContainerDialog = (RankListContainerDialog) parentFragment;
            if (rankListContainerDialog != null) {
                rankListContainerDialog.openUserProfile(userInfo);
            }
        }
    }

    /**
     * Fills the podium in order: index 0 goes to firstUser, 1 to secondUser and 2 to thirdUser.
     * With fewer than three users, the unused podium views keep their old contents. Every child
     * lookup must succeed, or checkNotNullExpressionValue throws.
     */
    public static final void bindTopUsers(RichListFragment fragment, List list) {
        int i;

        Iterable topUsers = CollectionsKt.take(list, 3);
        List itemViews = kotlin.collections.CollectionsKt.listOf(new View[]{fragment.findViewCachedById(ViewIds.firstUser),
                fragment.findViewCachedById(ViewIds.secondUser), fragment.findViewCachedById(ViewIds.thirdUser)});
        int i2 = 0;
        for (Object item : topUsers) {
            int i3 = 0;
            int i4 = i2 + 1;
            if (i2 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TopUserInfo topUserInfo = (TopUserInfo) item;
            View view2 = (View) itemViews.get(i2);
            View findViewById = view2.findViewById(ViewIds.avatar);
            Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.avatar)");
            final ImageView imageView = (ImageView) findViewById;
            View findViewById2 = view2.findViewById(ViewIds.nicknameTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "v.findViewById(R.id.nicknameTextView)");
            TextView textView = (TextView) findViewById2;
            View findViewById3 = view2.findViewById(ViewIds.ageTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "v.findViewById(R.id.ageTextView)");
            TextView textView2 = (TextView) findViewById3;
            View findViewById4 = view2.findViewById(ViewIds.sexIconImage);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "v.findViewById(R.id.sexIconImage)");
            ImageView imageView2 = (ImageView) findViewById4;
            View findViewById5 = view2.findViewById(ViewIds.sexAndAgeContainer);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "v.findViewById(R.id.sexAndAgeContainer)");
            View findViewById6 = view2.findViewById(ViewIds.valueTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "v.findViewById(R.id.valueTextView)");
            TextView textView3 = (TextView) findViewById6;
            View findViewById7 = view2.findViewById(ViewIds.valueTextIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "v.findViewById(R.id.valueTextIcon)");
            ImageView imageView3 = (ImageView) findViewById7;
            View findViewById8 = view2.findViewById(ViewIds.crownImageView);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "v.findViewById(R.id.crownImageView)");
            ImageView imageView4 = (ImageView) findViewById8;
            View findViewById9 = view2.findViewById(ViewIds.decorateImageView);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "v.findViewById(R.id.decorateImageView)");
            final ImageView imageView5 = (ImageView) findViewById9;
            final UserInfo user = topUserInfo.getUser();

            // Avatar taps go to RichListClickListener along with the user, this fragment and all
            // three podium views, using the same 500 ms value as the close icon.
            imageView.setOnClickListener(new RichListClickListener(imageView, true, imageView, 500L, user, fragment, itemViews));
            // The Glide request is tied to the fragment and crops the avatar to a circle.
            com.bumptech.glide.Glide.with(fragment).load(user.getAvatarUrl()).circleCrop().into(imageView);
            String userInfo = user.getNickname();
            // A missing nickname shows as empty text.
            if (userInfo == null) {
                userInfo = "";
            }
            textView.setText(userInfo);
            textView2.setText(String.valueOf(user.getAge()));
            // The age text is always set but is hidden (GONE) when the age is 0, so such a user
            // shows only the sex icon.
            if (user.getAge() != 0) {
                i = 0;
            } else {
                i = 8;
            }
            textView2.setVisibility(i);
            // Both the icon and the container background are chosen by ChatUtilsKt.isMan.
            imageView2.setImageResource(app.message.util.ChatUtilsKt.isMan(user) ? 2131231534 : 2131231683);
            findViewById5.setBackgroundResource(app.message.util.ChatUtilsKt.isMan(user) ? 2131231297 : 2131231298);
            // The number next to the diamond icon comes from TopUserInfo.getValue, not from the
            // user.
            textView3.setText(String.valueOf(topUserInfo.getValue()));
            imageView3.setImageResource(com.garrerix.android.R.drawable.ic_diamond_big);
            // The first-place avatar gets its own background; second and third place share
            // another.
            if ((i2 == 0 ? 1 : 0) != 0) {
                imageView.setBackgroundResource(2131231291);
            } else {
                imageView.setBackgroundResource(2131231290);
            }
            // Crown per place: index 0 first, 1 second, 2 third. Any other index gives 0, which
            // the check below treats as no crown, leaving the image untouched.
            int i5 = i2 != 0
                    ? i2 != 1 ? i2 != 2 ? 0 : com.garrerix.android.R.drawable.image_crown_third : com.garrerix.android.R.drawable.image_crown_second
                    : com.garrerix.android.R.drawable.image_crown_first;
            if (i5 > 0) {
                imageView4.setImageResource(i5);
            }
            // The decoration image is visible only for first place and GONE for the other two.
            if ((i2 == 0 ? 1 : 0) == 0) {
                i3 = 8;
            }
            imageView5.setVisibility(i3);
            i2 = i4;
        }
    }
}
