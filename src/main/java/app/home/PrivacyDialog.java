/*
 * Non-dismissible dialog fragment showing the privacy tips with tappable terms-of-service and
 * privacy-policy links, plus disagree and agree buttons. onViewCreated fills the text and wires
 * both buttons through findCachedView; the buttons' handlers and onDismissed each report to the
 * NavigationHost via attachFragment, TRUE for agree and FALSE otherwise. Cached views live from
 * onViewCreated until onDestroyView clears them.
 */
package app.home;

import app.net.ApiEnvironment;
import app.message.util.ChatUtilsKt;
import app.navigation.dialog.BaseDialogFragment;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.api.ViewIds;
import app.navigation.NavigationHost;
import app.util.AppUtils;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

public final class PrivacyDialog extends BaseDialogFragment {
    /**
     * Lazily created map from view id to the view found under getView(); emptied by
     * clearViewCache.
     */
    public HashMap viewCache;
    public final int layoutResId;
    public final int themeResId;

    @Override
    public final int getThemeResId() {
        return this.themeResId;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }

    /**
     * Looks views up by id under getView() and caches them. Returns null without caching while getView() is null.
     * A null result is stored, but it reads back as null, so the next call looks the id up again.
     */
    public final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(i);
        if (view == null) {
            if (this.getView() == null) {
                return null;
            }
            view = this.getView().findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Theme and layout are fixed resource ids, returned unchanged by getThemeResId and
     * getLayoutId.
     */
    public PrivacyDialog() {
        super();
        this.themeResId = 2131951657;
        this.layoutResId = 2131558494;
    }

    /**
     * Lets the click handlers' coroutine bodies reach this dialog's NavigationHost; they call it
     * when a button is tapped.
     */
    public static final NavigationHost access$viewModelOf(PrivacyDialog privacyDialog) {
        return privacyDialog.getNavigationHost();
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    /**
     * Dismissal reports FALSE, the same value the disagree button sends.
     */
    @Override
    public final void onDismissed() {
        this.getNavigationHost().attachFragment(this, Boolean.FALSE);
    }

    @Override
    public final void onViewCreated(View view1, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view1, "view");
        super.onViewCreated(view1, bundle);
        Dialog dialog = this.getDialog();
        // Applied only when a Dialog exists; together these stop the dialog closing on back or
        // outside taps, leaving the two buttons as the exits.
        if (dialog != null) {
            this.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        TextView textView = (TextView)this.findCachedView(ViewIds.contentTextView);
        Context context = view1.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
        NavigationHost navigationHost = this.getNavigationHost();
        String string = this.getString(2131886846);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_tips)");
        // Both links are built from ApiEnvironment.contentHost plus a fixed path, each passed
        // through appendClientQuery before buildTermsSpan places them in the privacy tips text.
        textView.setText(AppUtils.buildTermsSpan(context, navigationHost, string, ChatUtilsKt.appendClientQuery(ApiEnvironment.contentHost + "/term/terms_of_service"), ChatUtilsKt.appendClientQuery(ApiEnvironment.contentHost + "/term/privacy_policy")));
        textView.setLinksClickable(true);
        // LinkMovementMethod is what lets taps reach the link spans; without it the spans would
        // show but not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        MaterialButton materialButton = (MaterialButton)this.findCachedView(ViewIds.disagree);
        if (materialButton != null) {
            // The same button is both the view to lock and the button; touch clicks are then
            // blocked for 500 ms after each click.
            materialButton.setOnClickListener(new PrivacyDialogDisagreeClick((View)materialButton, true, (View)materialButton, 500L, this));
        }
        if ((MaterialButton)this.findCachedView(ViewIds.agree) != null) {
            // Looks the agree button up three more times; each lookup after the check above comes
            // from the cache.
            this.findCachedView(ViewIds.agree).setOnClickListener(new PrivacyDialogAgreeClick(this.findCachedView(ViewIds.agree), true, this.findCachedView(ViewIds.agree), 500L, this));
        }
    }

    @Override
    public final void clearViewCache() {
        HashMap<Integer, View> viewIdViewCache;
        if (this.viewCache != null) {
            viewIdViewCache = this.viewCache;
            viewIdViewCache.clear();
        }
    }

    /**
     * Clearing after super.onDestroyView() means later lookups go back to getView() rather than returning views found
     * earlier.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
