/*
 * Fragment whose layout holds a MaterialToolbar; tapping the navigation icon calls navigateBack.
 * The toolbar is found through a per-fragment id-to-view cache that is filled in onViewCreated and
 * emptied in onDestroyView, so cached views never outlive their hierarchy.
 */
package app.gallery;

import app.navigation.base.BaseFragment2;
import android.os.Bundle;
import android.view.View;

import app.api.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarFragment extends BaseFragment2 {
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutId() {
        return 2131558573;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The lookup runs after super.onViewCreated, when getView already returns the new root.
        int toolbar = ViewIds.toolbar;
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View toolbarView = (View) this._$_findViewCache.get(toolbar);
        if (toolbarView == null) {
            View root = getView();
            if (root == null) {
                toolbarView = null;
            } else {
                toolbarView = root.findViewById(toolbar);
                // Cached by id so later lookups in the same view lifecycle skip findViewById.
                this._$_findViewCache.put(toolbar, toolbarView);
            }
        }
        ((MaterialToolbar) toolbarView).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToolbarFragment.this.navigateBack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache makes the next onViewCreated find the new toolbar rather than a stale
        // one.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
