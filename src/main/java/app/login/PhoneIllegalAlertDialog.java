/*
 * Dialog fragment with an OK button and a close icon. Both are wired in onViewCreated to debounced
 * listeners that hand the dialog to the navigation host through getPresenter. Views are looked up
 * once and cached in viewCache by id. onDestroyView clears that cache so a later view hierarchy is
 * not served views from the destroyed one.
 */
package app.login;

import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.api.ViewIds;
import app.navigation.NavigationHost;

import com.google.android.material.button.MaterialButton;


import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/** 手机号异常提示 dialog */
public final class PhoneIllegalAlertDialog extends BaseDialogFragment {

    @Override
    public int getThemeResId() {
        return 2131951657;
    }

    @Override
    public int getLayoutId() {
        return 2131558492;
    }

    public HashMap viewCache;

    /**
     * Creates the map on first use, then returns the cached view or looks it up under getView()
     * and stores it. Before the view exists it returns null and caches nothing. An id that is not
     * found is stored as null, so it is searched again next time.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap cache = this.viewCache;
        View cached = (View) cache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            View found = root.findViewById(id);

            cache = this.viewCache;
            cache.put(id, found);
            cached = found;
        }

        return cached;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        //确定按钮
        MaterialButton okButton = (MaterialButton) this.findViewCached(ViewIds.ok);
        if (okButton != null) {
            View okView = (View) okButton;
            // Both buttons use a 500 ms debounce, with the button itself as the toggled view.
            okView.setOnClickListener(new PhoneIllegalOkClickListener(okView, true, okView, 500L, this));
        }
        // close
        ImageView closeButton = (ImageView) this.findViewCached(ViewIds.close);
        if (closeButton != null) {
            ImageView closeView = closeButton;
            closeView.setOnClickListener(new PhoneIllegalCloseClickListener(closeView, true, closeView, 500L, this));
        }

    }

    public static final NavigationHost getPresenter(PhoneIllegalAlertDialog dialog) {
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
        this.clearViewCache();

    }

}
