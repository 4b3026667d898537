/*
 * Feeds the profile photo pager one ImageView per PhotoInfo in photos. Each view loads the photo's
 * fullUrl through the app's Glide request manager and gets a PhotoClickListener that opens the
 * preview at that index. instantiateItem adds the view to the container and returns the view
 * itself as the page key, and destroyItem and isViewFromObject depend on that.
 */
package app.profile.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.common.CustomRequestBuilder;
import app.util.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.PhotoInfo;

public final class PhotoPagerAdapter extends PagerAdapter {
    public final MyUserPage page;
    public final List photos;

    public PhotoPagerAdapter(MyUserPage myUserPage, List photos) {
        this.page = myUserPage;
        this.photos = photos;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        ImageView imageView = new ImageView(viewGroup.getContext());
        // The -1 by -1 sizes are MATCH_PARENT in both directions, so each photo fills its pager
        // page.
        viewGroup.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
        // Every element of photos has to be a PhotoInfo; the pager supplies an index below
        // getCount().
        PhotoInfo photoInfo = (PhotoInfo) this.photos.get(i);

        // The request passes 0.5 as the thumbnail multiplier and uses CenterCrop, so the image
        // fills the view and is cropped, not letterboxed.
        CustomRequestBuilder request = AppUtils.getGlideRequestManager(imageView).load(photoInfo.fullUrl);
        request.thumbnail(0.5f);
        CustomRequestBuilder t = request.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
        t.into(imageView);
        // The ImageView is both the locked view and the click target, with a 500 ms lock, and i is
        // captured as the preview position.
        imageView.setOnClickListener(new PhotoClickListener(imageView, true, imageView, 500, this, i));
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");
        // A key that is not a View becomes null, and areEqual with the non-null view then yields
        // false, so only the view returned by instantiateItem matches.
        return Intrinsics.areEqual(view, (View) (!(obj instanceof View) ? null : obj));
    }
}
