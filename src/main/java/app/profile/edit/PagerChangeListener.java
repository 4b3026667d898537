/*
 * Keeps the page's photo indicator in step with the photo pager by forwarding each newly selected
 * page index; scroll callbacks are ignored.
 */
package app.profile.edit;

import androidx.viewpager.widget.ViewPager;

public final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    public final MyUserPage page;

    public PagerChangeListener(MyUserPage myUserPage) {
        this.page = myUserPage;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        MyUserPage.getPhotoIndicator(this.page).setCurrentItem(i);
    }
}
