/*
 * A teenager-mode intercept dialog fragment. It supplies its theme and layout ids and caches view
 * lookups by id. It turns off back-press and outside-touch cancelling, and gives its close button
 * and set-mode view listeners that close it through the navigation host. onDestroyView clears the
 * cache, so a recreated view tree is searched afresh.
 */
package app.teenager;

import app.navigation.dialog.BaseDialogFragment;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.api.ViewIds;
import app.navigation.NavigationHost;

import java.util.HashMap;

public final class TeenagerInterceptModal extends BaseDialogFragment {
    public HashMap viewCache;
    public final int themeResId = 2131951657;
    public final int layoutResId = 2131558505;

    /**
     * Lets the listeners reach this modal's navigation host from their coroutine bodies.
     */
    public static final NavigationHost getHostDelegate(TeenagerInterceptModal modal) {
        return modal.getNavigationHost();
    }

    @Override // app.base.BaseDialogFragment
    public int getThemeResId() {
        return this.themeResId;
    }

    @Override // app.base.BaseDialogFragment
    public int getLayoutId() {
        return this.layoutResId;
    }

    /**
     * Looks in the cache first, then searches getView() with findViewById and stores what it
     * finds. It returns null when the fragment has no view. A stored null is treated as a miss, so
     * the id is searched again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override // app.base.BaseDialogFragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside touches no longer close the modal, which leaves the two
            // views wired below as the exits set up here. Both calls are skipped when getDialog()
            // is null.
            setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        View callback = (MaterialButton) findCachedView(ViewIds.close);
        if (callback != null) {
            // Both views debounce for 500 ms.
            callback.setOnClickListener(new TeenagerCloseListener(callback, true, callback, 500L, this));
        }
        View callback2 = (TextView) findCachedView(ViewIds.setTeenagerMode);
        if (callback2 != null) {
            callback2.setOnClickListener(new TeenagerSetModeListener(callback2, true, callback2, 500L, this));
        }
    }

    @Override // app.base.BaseDialogFragment
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // app.base.BaseDialogFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so cached views from the old hierarchy are dropped.
        clearViewCache();
    }
}
