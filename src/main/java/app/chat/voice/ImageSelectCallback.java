/*
 * Handles the choice made on the image source screen for one message slot. A value of 1 starts the
 * camera permission request held by the owning handler's page. A value of 2 opens the gallery
 * selector with a SettingsUpdateCallback that wraps this callback. Any other value, including
 * null, does nothing and returns Unit.
 */
package app.chat.voice;

import app.message.util.ChatUtilsKt;
import app.common.CameraPermissionHelper;

public final class ImageSelectCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UploadActionHandler owner;

    @Override
    public Object invoke(Object obj) {
        Integer value = (Integer) obj;
        if (value != null && value == 1) {
            // easyPhotoUtils must be assigned before choice 1 arrives; if it is null this throws,
            // so the request never runs silently.
            CameraPermissionHelper cameraPermissionHelper = this.owner.page.easyPhotoUtils;
            if (cameraPermissionHelper != null) {
                cameraPermissionHelper.permissionRequest.request();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("easyPhotoUtils");
                throw null;
            }
        } else if (value != null && value == 2) {
            // The gallery path goes through the shared presenter, while the camera path uses only
            // the page's helper.
            app.util.AppUtils.openGallerySelector(SayHiMessageEditPage.sharedPresenterOf(this.owner.page), this.owner.page.getContext(), new SettingsUpdateCallback(this));
        }
        return kotlin.Unit.INSTANCE;
    }

    public ImageSelectCallback(UploadActionHandler uploadActionHandler) {
        super(1);
        this.owner = uploadActionHandler;
    }
}
