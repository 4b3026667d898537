/*
 * Dialog fragment that shows a party's ranking in a two-page pager, with a radio group for
 * switching pages and a close icon. onViewCreated sets the pager adapter, keeps buttons and pages
 * in step through two listeners, expands the bottom sheet when the dialog is one, and sets the
 * close handler. onDestroyView removes the pager listener and empties the view cache. Both pages
 * are RichListFragment instances that get the party id from this dialog's arguments, and they call
 * back into this dialog through openUserProfile.
 */
package app.party.rank.load;

import app.navigation.dialog.BaseDialogFragment;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerFixed;

import app.api.ViewIds;
import app.common.TabPagerAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.party.model.UserSession;
import app.navigation.NavigationHost;

import pub.fury.im.features.user.UserInfo;

public final class RankListContainerDialog extends BaseDialogFragment {
    /**
     * Read from the "partyId" argument on first access rather than at construction, because
     * arguments are set after the constructor runs. requireArguments throws if there are none, and
     * a missing key gives 0.
     */
    public final Lazy partyId;
    /**
     * Maps view ids to found views. It is created on the first lookup and emptied in
     * onDestroyView, so a recreated view never gets views from the old hierarchy.
     */
    public HashMap viewCache;
    public final int layoutRes = 2131558497;
    /**
     * Kept as one instance so onDestroyView can remove the same listener that onViewCreated added.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL; the second argument is the theme resource.
        setStyle(0, 2131951660);
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    /**
     * Returns the cached view for the id, or searches the current root view and caches what it
     * finds. Returns null while there is no view. A search that finds nothing stores null, which
     * reads back as a miss, so that id is searched again on every call.
     */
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
    public void onDestroyView() {
        // The pager is looked up before super.onDestroyView and the cache is cleared last. This
        // way the listener comes off the live pager and the next view starts with an empty cache.
        ViewPagerFixed viewPagerFixed = (ViewPagerFixed) findViewCachedById(ViewIds.rankContainer);
        if (viewPagerFixed != null) {
            viewPagerFixed.removeOnPageChangeListener(this.pageChangeListener);
        }
        super.onDestroyView();
        clearViewCache();
    }

    public final class RankPagerAdapter extends TabPagerAdapter {
        public final long partyId;
        public final Integer[] titleResIds = {2131886900, 2131886297};

        public RankPagerAdapter(Context context, FragmentManager fragmentManager, long partyId2) {
            super(context, fragmentManager, 0, 4);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            this.partyId = partyId2;
        }

        @Override
        public Integer[] getTitleResIds() {
            return this.titleResIds;
        }

        /**
         * Index 0 gives a RichListFragment with only "partyId"; any other index gives one that
         * also has type "rank". A new fragment has no arguments, so each page gets a new Bundle.
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            if (i == 0) {
                long j = this.partyId;
                fragment = new RichListFragment();
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    arguments = new Bundle();
                }
                Intrinsics.checkNotNullExpressionValue(arguments, "(arguments ?: Bundle())");
                arguments.putLong("partyId", j);
                fragment.setArguments(arguments);
            } else {
                long j2 = this.partyId;
                fragment = new RichListFragment(); // the charm list: the same page on the "rank" type (CharmListFragment left out)
                Bundle arguments2 = fragment.getArguments();
                if (arguments2 == null) {
                    arguments2 = new Bundle();
                }
                Intrinsics.checkNotNullExpressionValue(arguments2, "(arguments ?: Bundle())");
                arguments2.putLong("partyId", j2);
                arguments2.putString("type", "rank");
                fragment.setArguments(arguments2);
            }
            return fragment;
        }
    }

    public RankListContainerDialog() {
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

        // Keeps the rich/charm radio buttons in sync with the selected page
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            // Page 1 checks charmRb; page 0 and any other index check richRb. Checking a button
            // fires the group listener from onViewCreated, which asks the pager for the page it is
            // already showing.
            @Override
            public void onPageSelected(int i) {
                if (i != 0) {
                    if (i != 1) {
                        RadioButton radioButton = (RadioButton) findViewCachedById(ViewIds.richRb);
                        if (radioButton != null) {
                            radioButton.setChecked(true);
                            return;
                        }
                        return;
                    }
                    RadioButton radioButton2 = (RadioButton) findViewCachedById(ViewIds.charmRb);
                    if (radioButton2 != null) {
                        radioButton2.setChecked(true);
                        return;
                    }
                    return;
                }
                RadioButton radioButton3 = (RadioButton) findViewCachedById(ViewIds.richRb);
                if (radioButton3 != null) {
                    radioButton3.setChecked(true);
                }
            }
        };
    }

    /**
     * Does nothing while UserSession reports the session as blocked. Otherwise it asks the
     * navigation host to show a page keyed by this dialog's class, with the user as payload.
     */
    public final void openUserProfile(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        if (UserSession.isBlocked()) {
            return;
        }
        getNavigationHost().showPage(RankListContainerDialog.class, userInfo);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewPagerFixed viewPagerFixed = (ViewPagerFixed) findViewCachedById(ViewIds.rankContainer);
        Intrinsics.checkNotNullExpressionValue(viewPagerFixed, "rankContainer");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // Using the child fragment manager makes the pages children of this dialog, which lets
        // RichListFragment.forwardUserToParent reach it through getParentFragment.
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        viewPagerFixed.setAdapter(new RankPagerAdapter(context, childFragmentManager, ((Number) this.partyId.getValue()).longValue()));
        ((ViewPagerFixed) findViewCachedById(ViewIds.rankContainer)).addOnPageChangeListener(this.pageChangeListener);
        Dialog dialog = getDialog();
        // Only a BottomSheetDialog has a behavior, so for any other dialog the peek-height step is
        // skipped. -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) (!(dialog instanceof BottomSheetDialog) ? null : dialog);
        BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog != null ? bottomSheetDialog.getBehavior() : null;
        if (behavior != null) {
            behavior.setPeekHeight(-1);
        }
        // If the close icon is absent, no handler is set; if present, clicks are ignored for 500
        // ms after each tap.
        final ImageView imageView = (ImageView) findViewCachedById(ViewIds.close);
        if (imageView != null) {
            imageView.setOnClickListener(new CloseClickListener(imageView, true, imageView, 500L, this));
        }
        ((RadioGroup) findViewCachedById(ViewIds.richCharmGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                // charmRb switches to page 1, and any other checked id switches to page 0, without
                // animation.
                if (i != ViewIds.charmRb) {
                    if (i != ViewIds.richRb) {
                        ((ViewPagerFixed) RankListContainerDialog.this.findViewCachedById(ViewIds.rankContainer)).setCurrentItem(0, false);
                    } else{
                        ((ViewPagerFixed) RankListContainerDialog.this.findViewCachedById(ViewIds.rankContainer)).setCurrentItem(0, false);
                    }
                } else {
                    ((ViewPagerFixed) RankListContainerDialog.this.findViewCachedById(ViewIds.rankContainer)).setCurrentItem(1, false);
                }
            }
        });
    }

    /**
     * Static access to the navigation host, used by CloseClickListener's coroutine.
     */
    public static final NavigationHost unwrapHost(RankListContainerDialog dialog) {
        return dialog.getNavigationHost();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
