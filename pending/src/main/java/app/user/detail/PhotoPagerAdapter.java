/*
 * Supplies one full-size ImageView per photo to a ViewPager. Each page loads the photo's full URL
 * through Glide with a half-size thumbnail first and a center crop, and opens the gallery on tap
 * through PhotoClickListener. The page view itself is the key object, which destroyItem removes
 * and isViewFromObject compares.
 */
package app.user.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import app.common.CustomRequestBuilder;
import pub.fury.im.features.user.PhotoInfo;

public final class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final UserPage owner;
    public final List photos;

    public PhotoPagerAdapter(UserPage userPage, List list) {
        this.owner = userPage;
        this.photos = list;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "object");
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        ImageView imageView = new ImageView(viewGroup.getContext());
        // -1 for width and height is MATCH_PARENT, so the image fills the pager page.
        viewGroup.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
        PhotoInfo photoInfo = (PhotoInfo) this.photos.get(i);
        CustomRequestBuilder request = app.util.AppUtils.getGlideRequestManager(imageView).load(photoInfo.fullUrl);
        // thumbnail(0.5f) first shows the same image loaded at half size while the full one loads.
        request.thumbnail(0.5f);
        ((CustomRequestBuilder) request.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())).into(imageView);
        // Clicks are disabled for 500 ms after each tap, and i is passed on so the gallery opens
        // at this photo.
        imageView.setOnClickListener(new PhotoClickListener(imageView, true, imageView, 500, this, i));
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "object");
        return kotlin.jvm.internal.Intrinsics.areEqual(view, (View) (!(obj instanceof View) ? null : obj));
    }
}
