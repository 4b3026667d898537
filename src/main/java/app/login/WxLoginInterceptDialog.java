/*
 * A login intercept dialog fragment. It supplies its theme and layout resource ids and finds its
 * views through a lazily built id-to-view cache. It wires three views to click listeners that each
 * close it through the navigation host. onViewCreated relies on findCachedView, which reads
 * getView(), so lookups only succeed once the view exists. onDestroyView empties the cache so
 * lookups after a new view is built search that new tree.
 */
package app.login;

import app.navigation.dialog.BaseDialogFragment;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.api.ViewIds;
import app.navigation.NavigationHost;

import java.util.HashMap;

public final class WxLoginInterceptDialog extends BaseDialogFragment {
    public HashMap viewCache;
    public final int themeResId = 2131951657;
    public final int layoutResId = 2131558511;

    /**
     * Static accessor the listeners use to reach the navigation host from inside their coroutine
     * bodies.
     */
    public static final NavigationHost getHostDelegate(WxLoginInterceptDialog dialog) {
        return dialog.getNavigationHost();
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
     * The first call for an id walks the view tree with findViewById and stores the result, and
     * later calls return the stored view. It returns null while getView() is null. A stored null
     * reads back as a miss, so such an id is searched again.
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
            // An outside touch cancels this dialog, besides the three click handlers below.
            dialog.setCanceledOnTouchOutside(true);
        }
        View callback = (ImageView) findCachedView(ViewIds.close);
        if (callback != null) {
            // Each view debounces itself for 500 ms. The close and root views send a null result
            // and the container sends Boolean.TRUE.
            callback.setOnClickListener(new WxLoginCloseListener(callback, true, callback, 500L, this));
        }
        View callback2 = (FrameLayout) findCachedView(ViewIds.wxLoginRootView);
        if (callback2 != null) {
            callback2.setOnClickListener(new WxLoginRootListener(callback2, true, callback2, 500L, this));
        }
        View callback3 = (FrameLayout) findCachedView(ViewIds.wxLoginContainer);
        if (callback3 != null) {
            callback3.setOnClickListener(new WxLoginContainerListener(callback3, true, callback3, 500L, this));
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
        // Cleared after super so views from the destroyed hierarchy are not returned for a later
        // view.
        clearViewCache();
    }
}
