package app.drawable;

import com.garrerix.android.R;
import com.blankj.utilcode.util.UtilsTransActivity;

import d.a.a.location.LocationFetcher;

/**
 * Shared stateless callback. It passes the gallery rationale text and shouldRequest on to
 * showPermissionRationale.
 */
public final class GalleryPermissionCallback implements e.f.a.d.i.c {
   public static final GalleryPermissionCallback INSTANCE;

   @Override
   public final void a(UtilsTransActivity activity, e.f.a.d.i.c.a shouldRequest) {
      LocationFetcher fetcher = LocationFetcher.INSTANCE;
      String string = activity.getString(R.string.take_photo_permission_request_for_gallery);
      fetcher.showPermissionRationale(activity, string, shouldRequest);
   }

   static {
      INSTANCE = new GalleryPermissionCallback();
   }
}
