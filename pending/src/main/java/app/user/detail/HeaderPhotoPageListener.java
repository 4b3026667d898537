/*
 * Takes a page position and applies it in two places: the header photo pager moves to that page
 * when its view is found, and the album view model's current index is set to it.
 */
package app.user.detail;

import androidx.viewpager.widget.ViewPagerFixed;

import app.api.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeaderPhotoPageListener extends Lambda implements Function1 {
    public final UserPage fragment;

    public HeaderPhotoPageListener(UserPage fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        int position = ((Number) p1).intValue();
        ViewPagerFixed headerPhotoViewPager = (ViewPagerFixed) fragment.findCachedView(ViewIds.headerPhotoViewPager);
        // With no fragment view the lookup yields null, so the pager step is skipped but the index
        // is still stored.
        if (headerPhotoViewPager != null) {
            headerPhotoViewPager.setCurrentItem(position);
        }

        UserPage.getAlbumViewModel(fragment).setCurrentIndex(position);
        return Unit.INSTANCE;
    }
}
