package app.user.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import app.common.CustomRequestBuilder;
import pub.fury.im.features.user.PhotoInfo;

/**
 * Pages the photos as full-screen ImageViews, and each page's object is its own view.
 */
public final class PhotoPagerAdapter extends b0.y.a.a {
    public final UserPage owner;
    public final List photos;

    public PhotoPagerAdapter(UserPage userPage, List list) {
        this.owner = userPage;
        this.photos = list;
    }

    @Override
    public void a(ViewGroup viewGroup, int i, Object obj) {
        h0.t.d.k.e(viewGroup, "container");
        h0.t.d.k.e(obj, "object");
        // This cast holds because e() returns the page view itself as the page object.
        viewGroup.removeView((View) obj);
    }

    @Override
    public int c() {
        return this.photos.size();
    }

    @Override
    public Object e(ViewGroup viewGroup, int i) {
        h0.t.d.k.e(viewGroup, "container");
        ImageView imageView = new ImageView(viewGroup.getContext());
        // -1 is MATCH_PARENT for both width and height.
        viewGroup.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
        PhotoInfo photoInfo = (PhotoInfo) this.photos.get(i);
        CustomRequestBuilder request = e.f.a.d.m.I0(imageView).w(photoInfo.fullUrl);
        request.a0(0.5f);
        ((CustomRequestBuilder) request.C(new e.g.a.p.x.c.i(), true)).N(imageView);
        // A tap opens the gallery at page i and blocks further taps on this view for 500 ms.
        imageView.setOnClickListener(new PhotoClickListener(imageView, true, imageView, 500, this, i));
        return imageView;
    }

    @Override
    public boolean f(View view, Object obj) {
        h0.t.d.k.e(view, "view");
        h0.t.d.k.e(obj, "object");
        // Objects that are not Views are turned into null before the comparison.
        return h0.t.d.k.a(view, (View) (!(obj instanceof View) ? null : obj));
    }
}
