/*
 * Supplies the rationale step for a PermissionUtils request. It shows the gallery permission
 * message through LocationFetcher.showPermissionRationale and hands over the ShouldRequest handle,
 * which continues or stops the request.
 */
package app.drawable;

import com.garrerix.android.R;
import com.blankj.utilcode.util.UtilsTransActivity;

import d.a.a.location.LocationFetcher;

public final class GalleryPermissionCallback implements com.blankj.utilcode.util.PermissionUtils.OnRationaleListener {
   /**
    * Single shared instance; the class holds no state.
    */
   public static final GalleryPermissionCallback INSTANCE;

   @Override
   public final void rationale(UtilsTransActivity activity, com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
      LocationFetcher fetcher = LocationFetcher.INSTANCE;
      String string = activity.getString(R.string.take_photo_permission_request_for_gallery);
      fetcher.showPermissionRationale(activity, string, shouldRequest);
   }

   static {
      INSTANCE = new GalleryPermissionCallback();
   }
}
