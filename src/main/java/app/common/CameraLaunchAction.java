/*
 * Zero-argument callback that CameraPermissionHelper uses in two roles, chosen by kind. Kind 1
 * opens the system camera to take a full-size photo, and asks for camera permission first if it is
 * missing. Kind 0 runs the helper's optional onDenied callback. The owner is typed Object and is
 * cast to CameraPermissionHelper each time invoke runs, so any other owner fails with
 * ClassCastException.
 */
package app.common;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.drawable.CameraPermissionCallback;
import app.drawable.GalleryPermissionCallback;
import app.drawable.PhotoUtils;
import com.blankj.utilcode.util.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.IOException;

public final class CameraLaunchAction extends Lambda implements Function0 {
    /**
     * Picks the branch in invoke; any value other than 0 or 1 makes invoke throw a
     * NullPointerException.
     */
    public final int kind;
    public final Object owner;

    @Override
    public Object invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            FragmentActivity activity = ((CameraPermissionHelper) this.owner).activity;
            if (activity != null) {
                if (PermissionUtils.isGranted("CAMERA")) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The capture starts only when some installed app can handle IMAGE_CAPTURE;
                    // otherwise nothing happens and no callback runs.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        File file = null;
                        try {
                            // An IOException from file creation is swallowed and leaves file null,
                            // which skips the launch below.
                            file = PhotoUtils.INSTANCE.createImageFile(activity);
                        } catch (IOException unused) {
                        }
                        if (file != null) {
                            String str = PhotoUtils.fileProviderAuthority;
                            if (str == null) {
                                // When PhotoUtils has no authority set, this falls back to the
                                // package name plus ".provider"; it must match a FileProvider
                                // declared in the manifest, or getUriForFile throws.
                                str = activity.getPackageName() + ".provider";
                            }
                            Uri uri = FileProvider.getUriForFile(activity, str, file);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "FileProvider.getUriForFi\u2026tivity), it\n            )");
                            // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes
                            // into the created file; request code 1002 tells this result apart in
                            // onActivityResult.
                            intent.putExtra("output", uri);
                            activity.startActivityForResult(intent, 1002);
                        }
                    }
                } else {
                    // Without the permission, a request is made instead and
                    // CameraPermissionCallback receives its outcome; the capture is not started
                    // from this path.
                    PermissionUtils permissionRequest = PermissionUtils.permission("CAMERA");
                    permissionRequest.rationale(GalleryPermissionCallback.INSTANCE);
                    permissionRequest.callback(new CameraPermissionCallback(activity));
                    permissionRequest.request();
                }
            }
        } else if (!(((CameraPermissionHelper) this.owner).onDenied == null || ((CameraPermissionHelper) this.owner).onDenied.invoke() == null)) {
        }
        return Unit.INSTANCE;
    }

    public CameraLaunchAction(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
