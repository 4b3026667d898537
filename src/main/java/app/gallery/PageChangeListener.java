/*
 * ViewPager listener for GalleryFragment that acts only on page selection. It updates the
 * "n/count" text and preloads the page after the selected one through Glide with the application
 * context: the thumbnail at immediate priority and the full image at high priority. The scroll
 * callbacks do nothing.
 */
package app.gallery;

import android.app.Application;

import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: CommonGalleryPage.kt */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final GalleryFragment this$0;

    public PageChangeListener(GalleryFragment galleryFragment) {
        this.this$0 = galleryFragment;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        GalleryFragment.refreshIndex(this.this$0, i);
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        this.this$0.requireArguments().getBoolean("fromUserDetail");
        ArrayList<String> images = this.this$0.getAdapter().images;
        // Preloading looks one page ahead. On the last page getOrNull returns null, so nothing is
        // loaded.
        int next = i + 1;
        String orNull = CollectionsKt.getOrNull(images, next);
        if (orNull != null) {
            String str = (String) CollectionsKt.getOrNull((ArrayList) this.this$0.thumbnails.getValue(), next);
            // preload the next thumbnail first, then the full image
            if (!(str == null || str.length() == 0)) {
                Application app = AppUtils.getApp();
                Intrinsics.checkNotNullExpressionValue(app, "Utils.getApp()");
                ((RequestBuilder) Glide.with(app.getApplicationContext()).load(str).priority(Priority.IMMEDIATE)).preload();
            }
            Application app2 = AppUtils.getApp();
            Intrinsics.checkNotNullExpressionValue(app2, "Utils.getApp()");
            ((RequestBuilder) Glide.with(app2.getApplicationContext()).load(orNull).priority(Priority.HIGH)).preload();
        }
    }
}
