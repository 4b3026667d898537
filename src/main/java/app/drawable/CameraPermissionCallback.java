/*
 * Launches the camera once camera permission is granted, and logs an error when it is denied. The
 * photo is written to a new file from PhotoUtils.createImageFile, which also records that file's
 * path. Request code 1002 is what PhotoUtils.handleActivityResult matches to read the captured
 * photo back from the recorded path.
 */
package app.drawable;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public final class CameraPermissionCallback implements com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
   public final androidx.fragment.app.FragmentActivity activity;

   public CameraPermissionCallback(androidx.fragment.app.FragmentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onGranted() {
      androidx.fragment.app.FragmentActivity activity = this.activity;
      Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      // resolveActivity returns null when no installed app can take a picture; then no file is
      // created and nothing is launched.
      if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
         File photoFile = null;

         try {
            // createImageFile throws IOException undeclared; this lets the catch below compile
            if (false) {
               throw new IOException();
            }

            photoFile = PhotoUtils.INSTANCE.createImageFile(activity);
         } catch (IOException e) {
         }

         if (photoFile != null) {
            String forFileMethod = PhotoUtils.fileProviderAuthority;
            // Falls back to the package name plus ".provider"; the authority must match a provider
            // declared for this app, or getUriForFile throws.
            if (forFileMethod == null) {
               forFileMethod = activity.getPackageName() + ".provider";
            }

            Uri photoURI = FileProvider.getUriForFile(activity, forFileMethod, photoFile);
            // "output" is the extra under which the camera app writes the full-size image to the
            // given URI.
            cameraIntent.putExtra("output", photoURI);
            activity.startActivityForResult(cameraIntent, 1002);
         }

      }
   }

   @Override
   public void onDenied() {
      Log.e("PERMISSION", "request camera permission denied");
   }
}
