/*
 * Acts on an action code from the page. Code 1 starts the camera permission request held by the
 * page's CameraPermissionHelper. Code 2 opens the gallery selector with a PhotoSelectionHandler
 * for the result. Null or any other code does nothing.
 */
package app.discover.feeds;

import app.common.CameraPermissionHelper;

public final class EasyPhotoActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NewFeedsPage page;

    public EasyPhotoActionHandler(NewFeedsPage newFeedsPage) {
        super(1);
        this.page = newFeedsPage;
    }

    @Override
    public Object invoke(Object obj) {
        Integer num = (Integer) obj;
        if (num != null && num.intValue() == 1) {
            CameraPermissionHelper cameraPermissionHelper = this.page.easyPhotoUtils;
            cameraPermissionHelper.permissionRequest.request();
        } else if (num != null && num.intValue() == 2) {
            app.util.AppUtils.openGallerySelector(NewFeedsPage.getPageHost(this.page), this.page.getContext(), new PhotoSelectionHandler(this));
        }
        return kotlin.Unit.INSTANCE;
    }
}
