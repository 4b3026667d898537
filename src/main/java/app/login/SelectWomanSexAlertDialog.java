/*
 * Confirmation dialog fragment whose OK button and close icon report a Boolean to the navigation
 * host through the WomanSex listeners and getPresenter: TRUE for OK and FALSE for close.
 * onViewCreated also lets an outside tap cancel the dialog and colors one word of the message
 * text. Views are cached by id in viewCache, and the cache is cleared in onDestroyView.
 */
package app.login;

import app.navigation.dialog.BaseDialogFragment;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ViewIds;
import app.common.TextFormatUtils;
import app.navigation.NavigationHost;

import com.google.android.material.button.MaterialButton;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

/**
 * 选择女性对话框
 */
public final class SelectWomanSexAlertDialog extends BaseDialogFragment {

    /**
     * The theme and layout are fixed in the constructor and only returned by the getters.
     */
    public final int themeRes;
    public final int layoutRes;

    public SelectWomanSexAlertDialog() {
        this.themeRes = 2131951657;
        this.layoutRes = 2131558502;

    }

    @Override
    public int getThemeResId() {
        return this.themeRes;
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    public HashMap viewCache;

    /**
     * Returns null before the fragment has a view, without caching. Otherwise any lookup result is
     * stored, even a null one, and a stored null triggers a fresh lookup on the next call.
     */
    public View findViewCached(int id) {
        HashMap cache = this.viewCache;
        if (cache == null) {
            this.viewCache = new HashMap<>();
        }

        cache = this.viewCache;
        View cached = (View) cache.get(Integer.valueOf(id));
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            cache = this.viewCache;
            cache.put(Integer.valueOf(id), found);
            cached = found;
        }

        return cached;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Lets a tap outside the dialog window cancel it.
            dialog.setCanceledOnTouchOutside(true);
        }

        // 确认按钮
        MaterialButton okButton = (MaterialButton) this.findViewCached(ViewIds.ok);
        if (okButton != null) {
            MaterialButton okView = okButton;
            okView.setOnClickListener(new WomanSexOkClickListener(okView, true, okView, 500L, this));
        }
        // 取消按钮
        ImageView closeButton = (ImageView) this.findViewCached(ViewIds.close);
        if (closeButton != null) {
            ImageView closeView = closeButton;
            closeView.setOnClickListener(new WomanSexCloseClickListener(closeView, true, closeView, 500L, this));
        }

        TextView contentView = (TextView) this.findViewCached(ViewIds.contentTextView);
        String womanText = contentView.getContext().getString(2131887284);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(womanText, "context.getString(R.string.woman)");
        CharSequence text = contentView.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "text");
        // The span starts at the first case-sensitive match of the word in the current text and is
        // as long as the word. For example, a five-letter word found at index 7 is colored from 7
        // up to 12.
        int start = StringsKt.indexOf(text, womanText, 0, false);
        contentView.setText(TextFormatUtils.buildColorSpan(TextFormatUtils.instance, contentView.getText().toString(), start, start + womanText.length(), 0, false, false, null, 120));
    }

    public static final NavigationHost getPresenter(SelectWomanSexAlertDialog dialog) {
        return dialog.getNavigationHost();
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
        // Clearing after the view is destroyed keeps findViewCached from returning views of the
        // old hierarchy.
        this.clearViewCache();
    }
}
