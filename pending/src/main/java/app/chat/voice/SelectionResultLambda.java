/*
 * Acts on the source picked in the selectImageFrom dialog. A value of 1 starts the page's camera
 * permission request, and 2 opens the gallery selector with a ReplyTextLambda that hands the pick
 * back to the page. A null or any other value does nothing.
 */
package app.chat.voice;

import app.common.CameraPermissionHelper;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Callback for the selectImageFrom result
public final class SelectionResultLambda extends Lambda implements Function1 {
    public final ShowUploadDialogCoroutine.UploadChoiceCallback uploadCallback;

    public SelectionResultLambda(ShowUploadDialogCoroutine.UploadChoiceCallback uploadCallback) {
        super(1);
        this.uploadCallback = uploadCallback;
    }

    @Override
    public Object invoke(Object selection) {
        Integer sel = (Integer) selection;
        if (sel != null && sel == 1) {
            // easyPhotoUtils must already be set on the page when the camera choice arrives; if it
            // is still null, an UninitializedPropertyAccessException is thrown.
            CameraPermissionHelper photoUtils = this.uploadCallback.coroutine.page.easyPhotoUtils;
            if (photoUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("easyPhotoUtils");
                throw null;
            }

            photoUtils.permissionRequest.request();
        } else {
            if (sel != null && sel == 2) {
                // callback for openGallery
                Function1 onPicked = new ReplyTextLambda(this);
                AppUtils.openGallerySelector(SayHiReplyEditPage.baseViewModelOf(this.uploadCallback.coroutine.page), this.uploadCallback.coroutine.page.getContext(), onPicked);
            }
        }
        return Unit.INSTANCE;
    }
}
