/*
 * Forwards the page a ViewPager settles on to the user page's album view model as its current
 * index. Scroll progress and scroll state changes are ignored.
 */
package app.user.detail;

import androidx.viewpager.widget.ViewPager;

public final class PagerPageListener implements ViewPager.OnPageChangeListener {
    public final UserPage userPage;

    public PagerPageListener(UserPage userPage) {
        this.userPage = userPage;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        UserPage.getAlbumViewModel(this.userPage).setCurrentIndex(i);
    }
}
