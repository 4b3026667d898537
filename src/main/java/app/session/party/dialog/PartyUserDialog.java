/*
 * Fills a dialog with one user's details, taken from the fragment arguments, and wires its close
 * and action buttons to debounced listeners. The UserInfo comes from the "userInfo" parcelable,
 * and views are found through findViewCached, whose cache is emptied in onDestroyView.
 * onViewCreated picks button labels by the user's sex and fills in the nickname, sex badge and
 * age. It then attaches a 500 ms listener to each button and decides which buttons and dividers
 * show, using the signed-in user's sex and UserSession.hideGift.
 */
package app.session.party.dialog;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ViewIds;
import app.login.LoginManager;
import app.party.model.UserSession;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import pub.fury.im.features.user.UserInfo;

/**
 * Shows one party member's avatar, nickname, sex and age, with action buttons whose clicks are
 * handed to the dialog's opener as its result.
 */
public final class PartyUserDialog extends BaseDialogFragment {

    public final int themeId = 2131951657;
    public final int layoutId = 2131558488;
    /**
     * Maps boxed view ids to found views; created on the first lookup, and emptied rather than
     * discarded by clearViewCache.
     */
    public HashMap viewCache;


    /**
     * Closes the dialog; its opener receives as the result the plain strings "send_gift", "at",
     * "check_profile", "say_hi" and "report".
     */
    public static final void postAction(PartyUserDialog dialog, Object action) {
        dialog.getNavigationHost().attachFragment(dialog, action);
    }

    @Override
    public int getThemeResId() {
        return this.themeId;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Returns null without caching when there is no root view yet. A null from findViewById is
     * stored but reads back as a miss, so the next call searches again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View viewResult = (View)this.viewCache.get(id);
        if (viewResult == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            viewResult = root.findViewById(id);
            this.viewCache.put(id, viewResult);
        }

        return viewResult;
    }


    /**
     * Assigned in the instance initializer below; its loader calls requireArguments, which throws
     * IllegalStateException if the dialog has no arguments.
     */
    public final kotlin.Lazy userInfoLazy;

    {
        final class UserInfoLoader extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                return (UserInfo) PartyUserDialog.this.requireArguments().getParcelable("userInfo");
            }

            public UserInfoLoader() {
                super(0);
            }
        }
        userInfoLazy = ChatUtilsKt.lazyValue(new UserInfoLoader());
    }
    /**
     * Throws NullPointerException when the arguments hold no "userInfo" entry, since the loader
     * then yields null.
     */
    public final UserInfo getUserInfo() {
        UserInfo value = (UserInfo) this.userInfoLazy.getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View closeView = (ImageView)this.findViewCached(ViewIds.close);
        if (closeView != null) {
            // Close gets the same 500 ms debounce as the action buttons.
            closeView.setOnClickListener(new DebouncedClickListener(closeView, true, closeView, 500L, this));
        }

        AppUtils.getGlideRequestManager(this).load(this.getUserInfo().avatarUrl).circleCrop().into((ImageView) this.findCachedView(ViewIds.avatar));

        UserInfo info = this.getUserInfo();
        // Sex 2 selects the first set of three label strings; every other value, including 0 and
        // 1, selects the second set. Each label is checked non-null and throws
        // NullPointerException if the layout lacks it.
        TextView label;
        // gender 2 marks a woman
        if (info.sex == 2) {
            label = (TextView)this.findViewCached(ViewIds.sendGift);

            Intrinsics.checkNotNullExpressionValue(label, "sendGift");
            label.setText(getString(2131886934));
            label = (TextView)this.findViewCached(ViewIds.atThisOne);
            Intrinsics.checkNotNullExpressionValue(label, "atThisOne");
            label.setText(getString(2131886160));
            label = (TextView)this.findViewCached(ViewIds.checkProfile);
            Intrinsics.checkNotNullExpressionValue(label, "checkProfile");
            label.setText(getString(2131886303));
        } else {
            label = (TextView)this.findViewCached(ViewIds.sendGift);

            Intrinsics.checkNotNullExpressionValue(label, "sendGift");
            label.setText(getString(2131886933));
            label = (TextView)this.findViewCached(ViewIds.atThisOne);
            Intrinsics.checkNotNullExpressionValue(label, "atThisOne");
            label.setText(getString(2131886159));
            label = (TextView)this.findViewCached(ViewIds.checkProfile);
            Intrinsics.checkNotNullExpressionValue(label, "checkProfile");
            label.setText(getString(2131886302));
        }

        TextView nicknameTextView = (TextView)this.findViewCached(ViewIds.nicknameTextView);

        Intrinsics.checkNotNullExpressionValue(nicknameTextView, "nicknameTextView");
        nicknameTextView.setText(this.getUserInfo().getNickname());

        ((ImageView)this.findCachedView(ViewIds.sexIconImage)).setImageResource(AppUtils.isMan(this.getUserInfo()) ? 2131231534 : 2131231683);
        ((LinearLayout)this.findCachedView(ViewIds.sexAndAgeContainer)).setBackgroundResource(AppUtils.isMan(this.getUserInfo()) ? 2131231297 : 2131231298);
        TextView ageTextView = (TextView)this.findViewCached(ViewIds.ageTextView);

        // age > 0 gives visibility 0 (View.VISIBLE), otherwise 8 (View.GONE); for example, age 25
        // shows the text and age 0 hides it.
        ageTextView.setVisibility((this.getUserInfo().age > 0 ? 1 : 0) != 0 ? 0 : 8);
        ageTextView.setText(String.valueOf(this.getUserInfo().age));

        View sendGift = (TextView)this.findViewCached(ViewIds.sendGift);
        if (sendGift != null) {
            // Each action button is both target and view, with debounce on and a 500 ms window; a
            // null lookup skips wiring that button.
            sendGift.setOnClickListener(new SendGiftClickListener(sendGift, true, sendGift, 500L, this));
        }

        View atThisOne = (TextView)this.findViewCached(ViewIds.atThisOne);
        if (atThisOne != null) {
            atThisOne.setOnClickListener(new AtThisOneClickListener(atThisOne, true, atThisOne, 500L, this));
        }

        View checkProfile = (TextView)this.findViewCached(ViewIds.checkProfile);
        if (checkProfile != null) {
            checkProfile.setOnClickListener(new CheckProfileClickListener(checkProfile, true, checkProfile, 500L, this));
        }

        View sayhi = (TextView)this.findViewCached(ViewIds.sayhi);
        if (sayhi != null) {
            sayhi.setOnClickListener(new SayHiClickListener(sayhi, true, sayhi, 500L, this));
        }
        View report = (TextView)this.findViewCached(ViewIds.report);
        if (report != null) {
            report.setOnClickListener(new ReportClickListener(report, true, report, 500L, this));
        }
        // The four buttons and three dividers are all shown only when AppUtils.toggleInt of the
        // signed-in user's sex equals the shown user's sex and gifts are not hidden. Otherwise six
        // of them are set GONE, and atThisOne and report are left unchanged here.
        if (AppUtils.toggleInt(LoginManager.getUserSex()) == getUserInfo().sex && !UserSession.hideGift()) {


            for (int i =0;i<7;i++) {
                // The array is rebuilt on each pass, and any null entry, including a missing
                // divider, throws before its visibility is set.
                View it = new View[]{atThisOne, sayhi, checkProfile, sendGift, findViewCached(ViewIds.sendGiftDivider), findViewCached(ViewIds.checkProfileDivider), findViewCached(ViewIds.atThisOneDivider)}[i];
                Intrinsics.checkNotNullExpressionValue(it, "it");
                it.setVisibility(View.VISIBLE);
            }
        } else {


            for (int i =0;i<6;i++) {
                View it = new View[]{sayhi, checkProfile, sendGift, findViewCached(ViewIds.sendGiftDivider), findViewCached(ViewIds.checkProfileDivider), findViewCached(ViewIds.atThisOneDivider)}[i];
                Intrinsics.checkNotNullExpressionValue(it, "it");
                it.setVisibility(View.GONE);
            }
        }

        // When hideGift is true the else branch above has already run, so hiding atThisOne here
        // leaves report as the only action button not set to GONE.
        if (UserSession.hideGift()){
            TextView atThisOne1 = (TextView)this.findViewCached(ViewIds.atThisOne);

            Intrinsics.checkNotNullExpressionValue(atThisOne1, "atThisOne");
            atThisOne1.setVisibility(View.GONE);
        }

    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so a later view never gets references cached from
        // an earlier one.
        this.clearViewCache();
    }
}
