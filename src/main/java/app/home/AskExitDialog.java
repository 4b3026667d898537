/*
 * Shows an exit confirmation dialog whose top and text images depend on LoginManager.isMale, and
 * sends the user's choice to the navigation host keyed by this dialog's class. Views are looked up
 * through a lazily built id-to-view cache that is emptied when the view is destroyed. The go-back
 * and exit buttons get debounced listeners that report false or true through reportExitResult.
 */
package app.home;

import app.navigation.dialog.BaseDialogFragment;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garrerix.android.R;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import app.api.ViewIds;
import app.login.LoginManager;

public final class AskExitDialog extends BaseDialogFragment {
    public final int themeResId;
    public final int layoutResId;
    public HashMap viewCache;

    public static final void reportExitResult(AskExitDialog dialog, Object result) {
        // Passes this dialog's class together with the result to showPage; the button listeners
        // pass Boolean true for exit and false for go back.
        dialog.getNavigationHost().showPage(AskExitDialog.class, result);
    }

    public AskExitDialog() {
        super();
        int themeResId = 2131951657;
        this.themeResId = themeResId;
        int layoutResId = 2131558457;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getThemeResId() {
        return this.themeResId;
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    public View findCachedView(int viewId) {
        View result;
        // The cache map is created on the first lookup and is keyed by the boxed view id.
        if (this.viewCache == null) this.viewCache = new HashMap();
        result = (View) this.viewCache.get(viewId);
        if (result == null) {
            View root = this.getView();
            // With no view yet, null is returned and nothing is cached, so a call made after the
            // view exists still finds the view.
            if (root == null) {
                return null;
            }
            result = root.findViewById(viewId);
            // A null from findViewById is stored too, but a null cache hit triggers a fresh
            // search, so a missing id is looked up again on every call.
            this.viewCache.put(viewId, result);
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog;
        MaterialButton button2;
        ImageView imageView;
        ImageView imageView2;
        super.onViewCreated(view, savedInstanceState);
        if (LoginManager.isMale()) {
            imageView = (ImageView) this.findCachedView(ViewIds.topImage);
            imageView.setImageResource(R.drawable.image_exit_top_man);
            imageView = (ImageView) this.findCachedView(ViewIds.textImage);
            imageView.setImageResource(R.drawable.image_exit_text_man);
        }
        else {
            imageView2 = (ImageView) this.findCachedView(ViewIds.topImage);
            imageView2.setImageResource(R.drawable.image_exit_top_woman);
            imageView2 = (ImageView) this.findCachedView(ViewIds.textImage);
            imageView2.setImageResource(R.drawable.image_exit_text_woman);
        }
        this.setCancelable(false);
        dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        button2 = (MaterialButton) this.findCachedView(ViewIds.goBack);
        // Each button is null-checked; the 500 ms argument is how long the button stays
        // unclickable after a tap.
        if (button2 != null) {
            button2.setOnClickListener(new GoBackClickListener(button2, true, button2, 500L, this));
        }
        button2 = (MaterialButton) this.findCachedView(ViewIds.exit);
        if (button2 != null) {
            button2.setOnClickListener(new ExitClickListener(button2, true, button2, 500L, this));
        }
    }

    @Override
    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Cached views are cleared after super.onDestroyView so that later lookups search the current root
     * instead of reusing views from an earlier one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }
}
