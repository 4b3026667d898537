/*
 * Dialog that asks for fine and coarse location permission. onViewCreated makes a tap on the root
 * dismiss the dialog, loads a background image, and builds a LocationPermissionHelper with granted
 * and denied callbacks. It also sets a debounced confirm listener that makes the helper request
 * permissions. Permission results from the framework are then forwarded to the helper. Views are
 * found through a per-id cache that is emptied in onDestroyView.
 */
package app.home;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import app.navigation.dialog.BaseDialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.List;

import app.api.ViewIds;
import d.a.a.location.LocationPermissionHelper;
import app.util.AppUtils;

public final class LocationPermissionDialog extends BaseDialogFragment {
    /**
     * Created on the first lookup; maps view ids to the views found for them.
     */
    public HashMap viewCache;

    /**
     * Null until onViewCreated builds it, so each reader checks for null first.
     */
    public LocationPermissionHelper permissionHelper;

    /**
     * Returned by getTheme as the dialog's theme resource.
     */
    public final int titleRes = 2131951657;
    /**
     * Layout resource returned by getLayoutId.
     */
    public final int layoutRes = 2131558482;

    /**
     * Both location permissions go to the helper together as a single list.
     */
    public final List<String> permissions = ChatUtilsKt.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});


    @Override
    public int getTheme() {
        return this.titleRes;
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    /**
     * Looks up each view once per id and caches it. While getView() is null, this returns null and caches
     * nothing.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            // A missing view is stored as null, and the next get treats that null as a miss, so
            // the lookup is tried again.
            viewCache.put(id, view);
        }
        return view;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        LocationPermissionHelper locationPermissionHelper = this.permissionHelper;
        if (locationPermissionHelper != null) {
            // Each result is forwarded with its request code, unfiltered.
            locationPermissionHelper.handleResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((FrameLayout) findCachedView(ViewIds.root)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocationPermissionDialog.this.dismissDialog();
            }
        });
        AppUtils.getGlideRequestManager(this).load(com.garrerix.android.R.drawable.bg_location_request).into((ImageView) findCachedView(ViewIds.bgRequestImage));
        Object helper = LocationPermissionHelper.Companion;
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        List<String> list = this.permissions;
        // Index 0 handles the granted outcome and index 1 the denied outcome, so their order in
        // the helper's arguments decides which callback runs for which result.
        LocationPermissionCallback lambda1 = new LocationPermissionCallback(0, this);
        LocationPermissionCallback lambda2 = new LocationPermissionCallback(1, this);
        // A new helper is built on each onViewCreated and replaces any earlier one.
        this.permissionHelper = new LocationPermissionHelper(this, context, "为了向您提供更优质的服务请您授予App定位权限", list, lambda1, lambda2, 0, 64);
        MaterialButton confirm = (MaterialButton) findCachedView(ViewIds.confirm);
        if (confirm != null) {
            // The button serves as both the debounced view and confirmButton, and it stops taking
            // clicks for 500 ms after each tap.
            confirm.setOnClickListener(new ConfirmClickListener(confirm, true, confirm, 500L, this));
        }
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
        // The cache is cleared after the parent's onDestroyView, so views from the old hierarchy are not
        // returned later.
        super.onDestroyView();
        // Runs after the parent's onDestroyView, so a later lookup goes to the new view hierarchy.
        clearViewCache();
    }
}
