package app.chat.voice;

import app.common.CameraPermissionHelper;

/**
 * Handles the picker result for the owner's page. 1 requests camera permission, 2 goes through the
 * shared presenter, and null or any other value does nothing.
 */
public final class ImageSelectCallback extends h0.t.d.l implements h0.t.c.l {
    public final UploadActionHandler owner;

    @Override
    public Object i(Object obj) {
        Integer value = (Integer) obj;
        if (value != null && value == 1) {
            CameraPermissionHelper cameraPermissionHelper = this.owner.page.easyPhotoUtils;
            // If easyPhotoUtils is unset, the else branch ends in throw null instead of skipping
            // the request.
            if (cameraPermissionHelper != null) {
                cameraPermissionHelper.permissionRequest.request();
            } else {
                h0.t.d.k.l("easyPhotoUtils");
                throw null;
            }
        } else if (value != null && value == 2) {
            e.f.a.d.m.l0(SayHiMessageEditPage.sharedPresenterOf(this.owner.page), this.owner.page.Y(), new SettingsUpdateCallback(this));
        }
        return h0.m.a;
    }

    public ImageSelectCallback(UploadActionHandler uploadActionHandler) {
        super(1);
        this.owner = uploadActionHandler;
    }
}
