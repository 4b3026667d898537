package app.user.detail;

import androidx.viewpager.widget.ViewPager;

/**
 * Only the index callback has an effect; the other two callbacks are left empty.
 */
public final class PagerPageListener implements ViewPager.i {
    public final UserPage userPage;

    public PagerPageListener(UserPage userPage) {
        this.userPage = userPage;
    }

    @Override
    public void a(int i, float f, int i2) {
    }

    @Override
    public void c(int i) {
    }

    @Override
    public void d(int i) {
        // Records index i as the current index of the owner's album view model.
        UserPage.getAlbumViewModel(this.userPage).setCurrentIndex(i);
    }
}
