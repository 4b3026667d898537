/*
 * Handles a choice from the source picker. Option 1 requests camera permission through the
 * fragment's CameraPermissionHelper. Option 2 opens the gallery with the fragment's gallery config
 * and a DelayedRefreshLambda that receives the pick. Null or any other value does nothing and
 * still returns Unit.
 */
package app.gallery.edit;

import app.common.CameraPermissionHelper;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickOptionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final EditGalleryFragment fragment;

    @Override
    public Unit invoke(Integer which) {
        if (which != null && which.intValue() == 1) {
            CameraPermissionHelper cameraPermissionHelper = this.fragment.easyPhotoUtils;
            // easyPhotoUtils must be set before option 1 is chosen; while it is still null, this
            // throws an uninitialized-property exception naming it.
            if (cameraPermissionHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("easyPhotoUtils");
                throw null;
            }
            cameraPermissionHelper.permissionRequest.request();
        } else if (which != null && which.intValue() == 2) {
            AppUtils.openGallery(EditGalleryFragment.getDialogHost(this.fragment), this.fragment.getGalleryConfig(), new DelayedRefreshLambda(this));
        }
        return Unit.INSTANCE;
    }

    public PickOptionHandler(EditGalleryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
