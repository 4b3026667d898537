/*
 * Handles camera permission and photo selection for one page that owns both a fragment and its
 * activity. The constructor builds a LocationPermissionHelper for android.permission.CAMERA whose
 * granted and denied actions are CameraLaunchAction instances that point back at this helper. For
 * that reason the page must forward its permission results through onRequestPermissionsResult.
 * Picked or captured photos arrive in the page's onActivityResult, which must be forwarded to
 * onActivityResult here so PhotoUtils can turn them into a string result or an exception.
 */
package app.common;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.drawable.PhotoUtils;
import d.a.a.location.LocationPermissionHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CameraPermissionHelper {
    public final FragmentActivity activity;
    public final Fragment fragment;
    /**
     * Optional; CameraLaunchAction kind 0 invokes it as the denial action, and does nothing when
     * it is null.
     */
    public final Function0<Unit> onDenied;
    public final LocationPermissionHelper permissionRequest;

    public CameraPermissionHelper(FragmentActivity activity, Fragment fragment, Function0<Unit> onDenied) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.activity = activity;
        this.fragment = fragment;
        this.onDenied = onDenied;
        Object companion = LocationPermissionHelper.Companion;
        // Kind 1 launches the camera once granted, kind 0 reports a denial
        this.permissionRequest = new LocationPermissionHelper(this.fragment, this.activity, "\u9700\u8981\u83b7\u5f97\u76f8\u673a\u6743\u9650", CollectionsKt.listOf("android.permission.CAMERA"), new CameraLaunchAction(1, this), new CameraLaunchAction(0, this), 0, 64);
    }

    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strArr, "permissions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iArr, "grantResults");
        // Passes the request code and both arrays unchanged to the wrapped
        // LocationPermissionHelper.
        this.permissionRequest.handleRequestResult(i, strArr, iArr);
    }

    /** Opens the album; the picture chosen comes back to the page's onActivityResult (request code 1001). */
    public final void choicePhoto(Context context) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), 1001);
    }

    public final void onActivityResult(Context context, int i, int i2, Intent intent, Function1<? super Exception, Unit> function1, Function1<? super String, Unit> function12) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        PhotoUtils photoUtils = PhotoUtils.INSTANCE;
        // Either function1 or function12 may be null, because the wrappers skip the call; a caller
        // can therefore listen for only one outcome.
        photoUtils.handleActivityResult(context, i, i2, intent, new ExceptionCallback(function1), new StringResultCallback(function12));
    }
}
